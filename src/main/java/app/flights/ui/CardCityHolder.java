/*
 * Pairs one row's ArDialogBinding with its TypewriterAnimator owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.ArDialogBinding;

public final class CardCityHolder extends RecyclerView.ViewHolder {
    public final TypewriterAnimator parentAdapter;
    public final ArDialogBinding binding;

    public CardCityHolder(TypewriterAnimator chatAdapter, ArDialogBinding binding) {
        super((ConstraintLayout) binding.root);
        this.parentAdapter = chatAdapter;
        this.binding = binding;
    }
}
