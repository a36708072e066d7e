package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.LinearItemBinding;

/**
 * Holds a linear item binding, but casts its root to ConstraintLayout, so that layout must use one
 * as root.
 */
public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final LinearItemBinding binding;

    public ConstraintRowHolder(AdapterBase adapterBase, LinearItemBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
