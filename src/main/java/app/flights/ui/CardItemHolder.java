/*
 * Pairs one row's AirlineCardItemBinding with its AdConfig2 owner. The binding root is cast to
 * CardView and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.AirlineCardItemBinding;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final AirlineCardItemBinding binding;

    public CardItemHolder(AdConfig2 adapterBase, AirlineCardItemBinding binding) {
        super((CardView) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
