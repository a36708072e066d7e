package app.flights.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.FlightHistoryItemBinding;

/**
 * Shimmer row holder for an AdConfig2 owner; the binding root becomes the item view directly.
 */
public final class ShimmerRowHolder extends RecyclerView.ViewHolder {
    public final AdConfig2 parentAdapter;
    public final FlightHistoryItemBinding binding;

    public ShimmerRowHolder(AdConfig2 adapterBase, FlightHistoryItemBinding binding) {
        super(binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
