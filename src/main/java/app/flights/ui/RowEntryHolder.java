package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rowlayout.ConstraintRowBinding;

/**
 * Row holder for a constraint row binding; construction throws ClassCastException unless the root
 * view is a ConstraintLayout.
 */
public final class RowEntryHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final ConstraintRowBinding binding;

    public RowEntryHolder(AdapterBase adapterBase, ConstraintRowBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
