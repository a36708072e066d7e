/*
 * Pairs an intent with a fresh TaskCompletionSource<Void>. Its task can be awaited until whoever
 * finishes the intent completes the source.
 */
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent being processed and the task that finishes when it is done. */
public final class IntentTimeoutHandler {
    public final Intent intent;
    public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

    public IntentTimeoutHandler(Intent intent) {
        this.intent = intent;
    }
}
