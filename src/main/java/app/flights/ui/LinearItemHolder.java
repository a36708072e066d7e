/*
 * Pairs one row's LinearItemBinding with its MultiTypeAdapter owner. The binding root is cast to
 * LinearLayout and becomes the item view; any other root type throws ClassCastException.
 */
package app.flights.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LinearItemBinding;

public final class LinearItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter parentAdapter;
    public final LinearItemBinding binding;

    public LinearItemHolder(MultiTypeAdapter airlineAdapterBase, LinearItemBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.parentAdapter = airlineAdapterBase;
        this.binding = binding;
    }
}
