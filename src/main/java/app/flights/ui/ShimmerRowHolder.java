package app.flights.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ShimmerItemBinding;

/**
 * Shimmer row holder for an AdapterBase owner; the binding root becomes the item view directly.
 */
public final class ShimmerRowHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final ShimmerItemBinding binding;

    public ShimmerRowHolder(AdapterBase adapterBase, ShimmerItemBinding binding) {
        super(binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
