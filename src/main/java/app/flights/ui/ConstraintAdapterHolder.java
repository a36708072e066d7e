package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import citybinding.CityBinding;

/**
 * Holder tying a city binding to ConstraintAdapter; construction throws unless the binding's root
 * is a ConstraintLayout.
 */
public final class ConstraintAdapterHolder extends RecyclerView.ViewHolder {
    public final ConstraintAdapter parentAdapter;
    public final CityBinding binding;

    public ConstraintAdapterHolder(ConstraintAdapter constraintAdapter, CityBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = constraintAdapter;
        this.binding = binding;
    }
}
