/*
 * Pairs one row's AirlineBinding with its AirlineAdapter. The binding root is passed to the
 * ViewHolder as is, and the ViewHolder constructor rejects a null root.
 */
package app.flights.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AirlineBinding;

public final class CountryItemHolder extends RecyclerView.ViewHolder {
    public final AirlineAdapter parentAdapter;
    public final AirlineBinding binding;

    public CountryItemHolder(AirlineAdapter airlineAdapter, AirlineBinding binding) {
        super(binding.rootLayout);
        this.parentAdapter = airlineAdapter;
        this.binding = binding;
    }
}
