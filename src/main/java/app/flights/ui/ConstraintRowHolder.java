/*
 * Pairs one row's MapTypeItemBinding with its AdConfig2 owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.MapTypeItemBinding;

public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final MapTypeItemBinding binding;

    public ConstraintRowHolder(AdConfig2 adapterBase, MapTypeItemBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
