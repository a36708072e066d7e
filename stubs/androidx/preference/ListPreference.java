// Stand-in for androidx.preference ListPreference: the selected entry's text.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence entry;

    public ListPreference(Context context) {
        super(context);
    }

    /**
     * Gives only what setEntry stored; ListPreference derives the entry from its value.
     */
    public CharSequence getEntry() {
        return entry;
    }

    public void setEntry(CharSequence entry) {
        this.entry = entry;
    }
}
