/*
 * Pairs the app's locales with a shared EMPTY instance built from the platform's empty LocaleList,
 * which stands for no locales set.
 */
package localedata;

import android.os.LocaleList;

/** The app's locales (EMPTY = none set). */
public final class ViewModelFactory {
    public static final ViewModelFactory EMPTY = new ViewModelFactory(new LocaleListHolder(LocaleList.getEmptyLocaleList()));
    public final LocaleListHolder wrapper;

    public ViewModelFactory(LocaleListHolder wrapper) {
        this.wrapper = wrapper;
    }
}
