/*
 * Posts one task to the given executor that passes the context's package name to the callback, so
 * the result arrives on the executor's thread. defaultCallback ignores the result.
 */
package startup;

import android.content.Context;

import java.util.concurrent.Executor;

import callbacks.ResultCallback;

/** Starts a background initialisation on the executor and reports to the callback. */
public final class AdapterBase {
    public static final ResultCallback defaultCallback = result -> {
    };

    private AdapterBase() {
    }

    public static void start(Context context, Executor executor, ResultCallback callback, boolean force) {
        executor.execute(() -> callback.onResult(context.getPackageName()));
    }
}
