/*
 * Pairs one row's CityBinding with its FlightAdapter2 owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cards.CityBinding;

public final class CityCardHolder extends RecyclerView.ViewHolder {
    public final FlightAdapter2 parentAdapter;
    public final CityBinding binding;

    public CityCardHolder(FlightAdapter2 cityAdapter, CityBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = cityAdapter;
        this.binding = binding;
    }
}
