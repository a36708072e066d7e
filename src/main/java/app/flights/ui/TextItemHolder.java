/*
 * Pairs one row's TextBinding with its MultiTypeAdapter owner. The binding root is cast to
 * TextView, so the whole row is a single TextView; any other root type throws ClassCastException.
 */
package app.flights.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import texts.TextBinding;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter parentAdapter;
    public final TextBinding binding;

    public TextItemHolder(MultiTypeAdapter airlineAdapterBase, TextBinding binding) {
        super((TextView) binding.rootLayout);
        this.parentAdapter = airlineAdapterBase;
        this.binding = binding;
    }
}
