/*
 * Pairs a LoadResultCallback with the thread pool that did the loading. Whichever of onLoaded or
 * onFailed runs forwards the outcome and then shuts the pool down.
 */
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadResultCallback;

/** Forwards the load result and shuts the executor down afterwards. */
public final class LoadCallback {
    public final LoadResultCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(LoadResultCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            // Inside finally, so the pool stops even when the forwarded call throws. shutdown lets
            // already submitted tasks finish but accepts no new ones.
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            callback.onFailure(error);
        } finally {
            executor.shutdown();
        }
    }
}
