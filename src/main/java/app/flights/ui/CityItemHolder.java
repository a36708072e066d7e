/*
 * Pairs one row's CityBinding with its AdConfig2 owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import flightitems.CityBinding;

public final class CityItemHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final CityBinding binding;

    public CityItemHolder(AdConfig2 adapterBase, CityBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
