/*
 * A static helper that builds a LocaleList from comma-separated language tags, treating null as an
 * empty string.
 */
package locales;

import android.os.LocaleList;

/** Locale lists from language tags. */
public final class NavBackStackHolder {
    private NavBackStackHolder() {
    }

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags == null ? "" : tags);
    }
}
