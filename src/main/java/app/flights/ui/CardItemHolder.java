package app.flights.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.ArDialogBinding;

/**
 * Row holder for the ArDialog binding; the root is cast to CardView, so the layout must use one.
 */
public final class CardItemHolder extends RecyclerView.ViewHolder {
    public final AdapterBase parentAdapter;
    public final ArDialogBinding binding;

    public CardItemHolder(AdapterBase adapterBase, ArDialogBinding binding) {
        super((CardView) binding.rootLayout);
        this.parentAdapter = adapterBase;
        this.binding = binding;
    }
}
