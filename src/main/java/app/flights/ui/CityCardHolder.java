package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import citybinding.CityBinding;

/**
 * Holder tying a city binding to CityAdapter; the root view must be a ConstraintLayout.
 */
public final class CityCardHolder extends RecyclerView.ViewHolder {
    public final CityAdapter parentAdapter;
    public final CityBinding binding;

    public CityCardHolder(CityAdapter cityAdapter, CityBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = cityAdapter;
        this.binding = binding;
    }
}
