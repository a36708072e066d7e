package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rowbinding.ConstraintSimpleBinding;

/**
 * Row holder for a simple constraint binding; the root view must be a ConstraintLayout or the cast
 * throws.
 */
public final class SimpleRowHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final ConstraintSimpleBinding binding;

    public SimpleRowHolder(AdapterBase adapterBase, ConstraintSimpleBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
