package app.flights.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import textbinding.TextBinding;

/**
 * Row holder for a text binding; the root is cast to TextView, so the layout's root must be one.
 */
public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final AirlineAdapterBase parentAdapter;
    public final TextBinding binding;

    public TextItemHolder(AirlineAdapterBase airlineAdapterBase, TextBinding binding) {
        super((TextView) binding.rootLayout);
        this.parentAdapter = airlineAdapterBase;
        this.binding = binding;
    }
}
