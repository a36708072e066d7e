/*
 * Pairs one chip row's ConstraintSimpleBinding with its AirlineFilterAdapter. The binding root is
 * cast to ConstraintLayout and becomes the item view; any other root type throws
 * ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rowbinding.ConstraintSimpleBinding;

public final class ChipItemHolder extends RecyclerView.ViewHolder {
    public final AirlineFilterAdapter parentAdapter;
    public final ConstraintSimpleBinding binding;

    public ChipItemHolder(AirlineFilterAdapter chipAdapter, ConstraintSimpleBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = chipAdapter;
        this.binding = binding;
    }
}
