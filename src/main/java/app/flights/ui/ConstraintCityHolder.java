package app.flights.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import chipbinding.ChipBinding;

/**
 * Holds a chip binding for ChatAdapter; the root view must be a ConstraintLayout or construction
 * throws.
 */
public final class ConstraintCityHolder extends RecyclerView.ViewHolder {
    public final ChatAdapter parentAdapter;
    public final ChipBinding binding;

    public ConstraintCityHolder(ChatAdapter chatAdapter, ChipBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.parentAdapter = chatAdapter;
        this.binding = binding;
    }
}
