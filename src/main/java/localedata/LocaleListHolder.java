/*
 * A final, immutable holder for one platform LocaleList, the form ViewModelFactory keeps its
 * locales in.
 */
package localedata;

import android.os.LocaleList;

/** Wraps a locale list. */
public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }
}
