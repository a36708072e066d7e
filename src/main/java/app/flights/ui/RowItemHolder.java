package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rowlayout.ConstraintRowBinding;

/**
 * Row holder for a constraint row binding; the root is cast to ConstraintLayout and throws
 * otherwise.
 */
public final class RowItemHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final ConstraintRowBinding binding;

    public RowItemHolder(AdapterBase adapterBase, ConstraintRowBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
