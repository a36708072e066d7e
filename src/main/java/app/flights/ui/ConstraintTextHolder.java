/*
 * Pairs one row's ConstraintTextBinding with its MultiTypeAdapter owner. The binding root is cast
 * to ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rowbinding.ConstraintTextBinding;

public final class ConstraintTextHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter parentAdapter;
    public final ConstraintTextBinding binding;

    public ConstraintTextHolder(MultiTypeAdapter airlineAdapterBase, ConstraintTextBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = airlineAdapterBase;
        this.binding = binding;
    }
}
