/*
 * Closes a possibly null Closeable without throwing IOException. A null argument is ignored, and
 * an IOException is logged under the FirebaseCrashlytics tag with the caller's message.
 */
package common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** Closes quietly, logging a failure. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
