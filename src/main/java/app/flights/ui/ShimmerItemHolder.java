/*
 * Pairs one shimmer row's ShimmerItemBinding with its FlightAdapter. The root is passed to the
 * ViewHolder as is, and that constructor rejects a null root.
 */
package app.flights.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ShimmerItemBinding;

public final class ShimmerItemHolder extends RecyclerView.ViewHolder {
    public final FlightAdapter parentAdapter;
    public final ShimmerItemBinding binding;

    public ShimmerItemHolder(FlightAdapter itemAdapter, ShimmerItemBinding binding) {
        super(binding.rootLayout);
        this.parentAdapter = itemAdapter;
        this.binding = binding;
    }
}
