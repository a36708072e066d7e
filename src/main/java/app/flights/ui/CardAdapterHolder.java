/*
 * Pairs one row's ArDialogBinding with its AirportAdapter. The binding root is cast to CardView
 * and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ArDialogBinding;

public final class CardAdapterHolder extends RecyclerView.ViewHolder {
    public final AirportAdapter parentAdapter;
    public final ArDialogBinding binding;

    public CardAdapterHolder(AirportAdapter cardAdapter, ArDialogBinding binding) {
        super((CardView) binding.rootLayout);
        this.parentAdapter = cardAdapter;
        this.binding = binding;
    }
}
