package app.flight.coroutines;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardarel.flightdetector.ui.MainFragment;

/**
 * Recreates the activity once when the fragment was opened with the "recreate" argument.
 */
public final class RecreateArgumentJob extends Z7.i_2 implements h8.p_2 {
    public final MainFragment fragment;

    public RecreateArgumentJob(MainFragment fragment, X7.c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final X7.c_2 create(Object obj, X7.c_2 continuation) {
        return new RecreateArgumentJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RecreateArgumentJob) create((t8.y_2) obj, (X7.c_2) continuation)).invokeSuspend(S7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y7.a coroutineSingletons = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(obj);
        Fragment host = fragment;
        try {
            Bundle args = host.getArguments();
            if (args != null) {
                if (args.getBoolean("recreate", false)) {
                    Bundle arguments = host.getArguments();
                    if (arguments != null) {
                        // Arguments are cleared before recreate, so the restored fragment does not
                        // see the flag and recreate again in a loop.
                        arguments.clear();
                    }
                    Activity activity = host.getActivity();
                    if (activity != null) {
                        activity.recreate();
                    }
                }
            }
        } catch (Throwable error) {
            // Failures are swallowed; the screen then stays without recreating.
            K5.u0_2.l(error);
        }
        return S7.x_2.a;
    }
}
