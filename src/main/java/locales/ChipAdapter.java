/*
 * A PremiumViewModel subclass that adds a mutable context field, set at construction.
 */
package locales;

import android.content.Context;

/** A delegate with its context. */
public class ChipAdapter extends PremiumViewModel {
    public Context context;

    public ChipAdapter(Context context) {
        this.context = context;
    }
}
