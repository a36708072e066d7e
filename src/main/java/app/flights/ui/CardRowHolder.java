/*
 * Pairs one row's TopFlightItemBinding with its AdConfig2 owner. The binding root is cast to
 * CardView and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TopFlightItemBinding;

public final class CardRowHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final TopFlightItemBinding binding;

    public CardRowHolder(AdConfig2 adapterBase, TopFlightItemBinding binding) {
        super((CardView) binding.root);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
