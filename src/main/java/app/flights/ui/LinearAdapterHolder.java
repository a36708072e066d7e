/*
 * Pairs one row's LinearItemBinding with its AirlineAdapter2 owner. The binding root is cast to
 * LinearLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LinearItemBinding;

public final class LinearAdapterHolder extends RecyclerView.ViewHolder {
    public final AirlineAdapter2 parentAdapter;
    public final LinearItemBinding binding;

    public LinearAdapterHolder(AirlineAdapter2 linearAdapter, LinearItemBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.parentAdapter = linearAdapter;
        this.binding = binding;
    }
}
