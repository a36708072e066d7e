/*
 * Pairs one row's ArDialogBinding with its RouteAdapter. The binding root is cast to
 * ConstraintLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArDialogBinding;

public final class ChoiceItemHolder extends RecyclerView.ViewHolder {
    public final RouteAdapter parentAdapter;
    public final ArDialogBinding binding;

    public ChoiceItemHolder(RouteAdapter choiceAdapter, ArDialogBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = choiceAdapter;
        this.binding = binding;
    }
}
