/*
 * Converts dp to pixels by display density; for example, 8 dp at density 2.75 gives 22.0.
 */
package app.ui;

import android.content.Context;

/** Unit conversion for layout code. */
public final class AppOpenAdManager {
    private AppOpenAdManager() {
    }

    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
