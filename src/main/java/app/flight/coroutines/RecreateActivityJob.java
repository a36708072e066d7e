/*
 * Coroutine body that checks the MainFragment's arguments for a true "recreate" flag and, when it
 * is set, clears every argument and recreates the host activity. Missing arguments or a false flag
 * leave everything unchanged, and any exception raised during the check or recreation is caught so
 * the job still returns Unit.
 */
package app.flight.coroutines;

import android.os.Bundle;

import com.gardarel.flightdetector.ui.MainFragment;

public final class RecreateActivityJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{

    public final MainFragment fragment;

    public RecreateActivityJob(MainFragment mainFragment, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.fragment = mainFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new RecreateActivityJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // A copy bound to the given completion runs once; invoke returns Unit either way.
        RecreateActivityJob job =
                (RecreateActivityJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MainFragment mainFragment = fragment;
        try {
            Bundle arguments = mainFragment.getArguments();
            // getBoolean defaults to false, so an absent key counts as no recreate request.
            if (arguments != null && arguments.getBoolean("recreate", false)) {
                Bundle arguments2 = mainFragment.getArguments();
                if (arguments2 != null) {
                    // Clearing before recreate removes the flag from this bundle, so a later read
                    // of the same arguments does not request another recreation; all other
                    // arguments are cleared too.
                    arguments2.clear();
                }
                // requireActivity throws IllegalStateException when the fragment has no activity;
                // the catch below absorbs it.
                mainFragment.requireActivity().recreate();
            }
        } catch (Throwable th) {
            // The failure value is built but not kept, so the job continues to return Unit.
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
