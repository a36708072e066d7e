/*
 * Pairs one row's ChipBinding with its TypewriterAnimator owner. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import chipbinding.ChipBinding;

public final class ConstraintCityHolder extends RecyclerView.ViewHolder {
    public final TypewriterAnimator parentAdapter;
    public final ChipBinding binding;

    public ConstraintCityHolder(TypewriterAnimator chatAdapter, ChipBinding binding) {
        super((ConstraintLayout) binding.root);
        this.parentAdapter = chatAdapter;
        this.binding = binding;
    }
}
