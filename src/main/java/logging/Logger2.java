/*
 * A static error logger that always uses the LOTTIE tag.
 */
package logging;

import android.util.Log;

/** Animation library log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void error(String message, Throwable error) {
        Log.e("LOTTIE", message, error);
    }
}
