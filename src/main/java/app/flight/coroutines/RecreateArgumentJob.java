/*
 * Suspend block that checks the main fragment's arguments for a "recreate" flag and, when it is
 * set, clears all of the arguments and recreates the host activity. Any exception along the way is
 * caught and the block still returns Unit.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardarel.flightdetector.ui.MainFragment;

public final class RecreateArgumentJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public RecreateArgumentJob(MainFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance is created for each run around the same fragment.
        return new RecreateArgumentJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RecreateArgumentJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        Fragment host = fragment;
        try {
            Bundle args = host.getArguments();
            if (args != null) {
                // A missing key reads as false, so nothing happens unless the flag was explicitly
                // set to true.
                if (args.getBoolean("recreate", false)) {
                    Bundle arguments = host.getArguments();
                    if (arguments != null) {
                        // Clearing before recreate() removes the flag, and every other argument,
                        // from this bundle, so a later run of this check on the same bundle reads
                        // false and does not recreate again.
                        arguments.clear();
                    }
                    Activity activity = host.getActivity();
                    // getActivity is null when the fragment is detached; in that case the
                    // arguments are cleared but no recreate happens.
                    if (activity != null) {
                        activity.recreate();
                    }
                }
            }
        } catch (Throwable error) {
            // Failures are caught and swallowed here; this block does not rethrow them.
            kotlin.ResultKt.createFailure(error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
