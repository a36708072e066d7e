/*
 * Pairs one row's AirlineRowBinding with its AdConfig2 owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.AirlineRowBinding;

public final class RowItemHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final AirlineRowBinding binding;

    public RowItemHolder(AdConfig2 adapterBase, AirlineRowBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
