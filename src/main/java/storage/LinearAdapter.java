/*
 * Reads locale_tags from the private app_locales preferences and returns an empty string when
 * nothing is stored there.
 */
package storage;

import android.content.Context;

/** Stored app-locale tags. */
public final class LinearAdapter {
    private LinearAdapter() {
    }

    public static String readLocaleTags(Context context) {
        return context.getSharedPreferences("app_locales", Context.MODE_PRIVATE).getString("locale_tags", "");
    }
}
