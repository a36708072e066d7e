package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import citybinding.CityBinding;

/**
 * Row holder for a city binding; the root view must be a ConstraintLayout or construction throws.
 */
public final class CityItemHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final CityBinding binding;

    public CityItemHolder(AdapterBase adapterBase, CityBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
