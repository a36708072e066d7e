/*
 * Reads and writes app-specific locales through LocaleManager, which is passed in untyped. The
 * caller must pass a LocaleManager instance or the cast throws ClassCastException.
 */
package locales;

import android.app.LocaleManager;
import android.os.LocaleList;

/** App locales through the platform locale service (API 33+). */
public final class SearchViewModel {
    private SearchViewModel() {
    }

    public static LocaleList getLocales(Object localeService) {
        return ((LocaleManager) localeService).getApplicationLocales();
    }

    public static void setLocales(Object localeService, LocaleList locales) {
        ((LocaleManager) localeService).setApplicationLocales(locales);
    }
}
