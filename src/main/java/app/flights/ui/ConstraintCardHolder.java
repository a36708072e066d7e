/*
 * Pairs one row's AirlineSearchItemBinding with its AdConfig2 owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.AirlineSearchItemBinding;

public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final AirlineSearchItemBinding binding;

    public ConstraintCardHolder(AdConfig2 adapterBase, AirlineSearchItemBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
