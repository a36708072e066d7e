package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cardbinding.ConstraintCardBinding;

/**
 * Row holder for a constraint card binding; throws ClassCastException unless the root view is a
 * ConstraintLayout.
 */
public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final ConstraintCardBinding binding;

    public ConstraintCardHolder(AdapterBase adapterBase, ConstraintCardBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
