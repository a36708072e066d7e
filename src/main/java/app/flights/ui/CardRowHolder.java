package app.flights.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import flightcard.CardBinding;

/**
 * Row holder for a flight card binding; the root view must be a CardView or the cast throws.
 */
public final class CardRowHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final CardBinding binding;

    public CardRowHolder(AdapterBase adapterBase, CardBinding binding) {
        super((CardView) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
