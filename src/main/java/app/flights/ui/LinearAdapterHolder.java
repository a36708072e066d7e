package app.flights.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.LinearItemBinding;

/**
 * Holder tying a linear item binding to LinearAdapter; the root view must be a LinearLayout.
 */
public final class LinearAdapterHolder extends RecyclerView.ViewHolder {
    public final LinearAdapter parentAdapter;
    public final LinearItemBinding binding;

    public LinearAdapterHolder(LinearAdapter linearAdapter, LinearItemBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.parentAdapter = linearAdapter;
        this.binding = binding;
    }
}
