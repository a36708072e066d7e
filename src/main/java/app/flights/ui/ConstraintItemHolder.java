/*
 * Pairs one row's AdvanceFormBinding with its MultiTypeAdapter owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import support.AdvanceFormBinding;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter parentAdapter;
    public final AdvanceFormBinding binding;

    public ConstraintItemHolder(MultiTypeAdapter airlineAdapterBase, AdvanceFormBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = airlineAdapterBase;
        this.binding = binding;
    }
}
