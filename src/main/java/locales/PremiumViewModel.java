/*
 * Static, mutable locale state shared by every subclass instance: a weak set of live delegates,
 * the stored locales and a sync flag.
 */
package locales;

import collections.WeakRefSet;
import localedata.ViewModelFactory;

/** App locale state shared by all delegates: live delegates, stored locales, whether they were synced. */
public abstract class PremiumViewModel {
    public static final WeakRefSet activeDelegates = new WeakRefSet();
    public static ViewModelFactory storedLocales;
    public static boolean localesSynced;
}
