/*
 * Pairs one row's CityBinding with its FlightsAdapter owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import flightitems.CityBinding;

public final class ConstraintAdapterHolder extends RecyclerView.ViewHolder {
    public final FlightsAdapter parentAdapter;
    public final CityBinding binding;

    public ConstraintAdapterHolder(FlightsAdapter constraintAdapter, CityBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = constraintAdapter;
        this.binding = binding;
    }
}
