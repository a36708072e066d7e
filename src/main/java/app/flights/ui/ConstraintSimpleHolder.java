/*
 * Wraps a ConstraintSimpleBinding with no owning adapter. Its root is cast to ConstraintLayout and
 * becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintSimpleBinding;

public final class ConstraintSimpleHolder extends RecyclerView.ViewHolder {
    public final ConstraintSimpleBinding binding;

    public ConstraintSimpleHolder(ConstraintSimpleBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;
    }
}
