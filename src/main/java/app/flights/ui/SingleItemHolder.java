/*
 * Holds a SingleItemBinding with no adapter reference. Its root becomes the item view as is,
 * without a cast.
 */
package app.flights.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleItemBinding;

public final class SingleItemHolder extends RecyclerView.ViewHolder {
    public final SingleItemBinding binding;

    public SingleItemHolder(SingleItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
