package inputs;

import android.widget.AutoCompleteTextView;

/** A dropdown field: its popup, shown state and whether it was showing. */
public class PopupStateHolder implements PopupToggler {
    public final AutoCompleteTextView popup;
    public boolean shown;
    public boolean wasShowing;

    public PopupStateHolder(AutoCompleteTextView popup) {
        this.popup = popup;
    }

    @Override
    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
