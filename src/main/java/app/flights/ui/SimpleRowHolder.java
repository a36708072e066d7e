/*
 * Pairs one row's LanguageItemBinding with its AdConfig2 owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.LanguageItemBinding;

public final class SimpleRowHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final LanguageItemBinding binding;

    public SimpleRowHolder(AdConfig2 adapterBase, LanguageItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
