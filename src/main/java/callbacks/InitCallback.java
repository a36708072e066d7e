/*
 * Holds a kind, a context and the mediation callback, and reports SDK start-up to that callback.
 * onInitSuccess calls onInitializationSucceeded, and onInitFail hands its message to
 * onInitializationFailed.
 */
package callbacks;

import android.content.Context;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/** SDK init listener that reports to the mediation's completion callback (kind selects the network). */
public final class InitCallback {
    public final int kind;
    public final Context context;
    public final InitializationCompleteCallback callback;

    public InitCallback(int kind, Context context, InitializationCompleteCallback callback) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    public void onInitSuccess() {
        callback.onInitializationSucceeded();
    }

    /**
     * The message passes through unchanged, including null.
     */
    public void onInitFail(String message) {
        callback.onInitializationFailed(message);
    }
}
