package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.ArDialogBinding;

/**
 * Holds an ArDialog binding for ChatAdapter but casts the root to ConstraintLayout, so the layout
 * used must match.
 */
public final class CardCityHolder extends RecyclerView.ViewHolder {
    public final ChatAdapter parentAdapter;
    public final ArDialogBinding binding;

    public CardCityHolder(ChatAdapter chatAdapter, ArDialogBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = chatAdapter;
        this.binding = binding;
    }
}
