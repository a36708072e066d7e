package app.flight.coroutines;

import android.os.Bundle;

import com.gardarel.flightdetector.ui.MainFragment;

/**
 * Recreates the host activity once when the fragment arguments carry recreate set to true.
 */
public final class RecreateActivityJob extends Z7.i_2 implements h8.p_2
{

    public final MainFragment fragment;

    public RecreateActivityJob(MainFragment mainFragment, X7.c_2 completion)
    {
        super(2, completion);
        this.fragment = mainFragment;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new RecreateActivityJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        RecreateActivityJob job =
                (RecreateActivityJob) create((t8.y_2) scope, (X7.c_2) completion);
        S7.x_2 unit = S7.x_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Y7.a coroutineSuspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        MainFragment mainFragment = fragment;
        try {
            Bundle arguments = mainFragment.getArguments();
            if (arguments != null && arguments.getBoolean("recreate", false)) {
                Bundle arguments2 = mainFragment.getArguments();
                if (arguments2 != null) {
                    // The arguments are cleared before recreating, so the recreated fragment does
                    // not see the flag and recreate again.
                    arguments2.clear();
                }
                mainFragment.requireActivity().recreate();
            }
        } catch (Throwable th) {
            K5.u0_2.l(th);
        }
        return S7.x_2.a;
    }
}
