/*
 * Coroutine body that hides the historyRefresh view of a PlaybackFragment's binding via
 * AppUtilsKt.hideView and completes in one step.
 */
package app.flight.coroutines;

import app.flightmap.AppUtilsKt;

import com.gardarel.flightdetector.ui.PlaybackFragment;

public final class PlaybackRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{

    public final PlaybackFragment fragment;

    /**
     * The fragment is the only captured value; every copy from create shares it.
     */
    public PlaybackRefreshJob(PlaybackFragment playbackFragment, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.fragment = playbackFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new PlaybackRefreshJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // A new instance tied to the given completion runs its body immediately, and Unit is
        // returned whatever happened inside.
        PlaybackRefreshJob job =
                (PlaybackRefreshJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the binding is touched, leaving the view as it was.
        kotlin.ResultKt.throwOnFailure(result);
        AppUtilsKt.hideView(fragment.getBinding().historyRefresh);
        return kotlin.Unit.INSTANCE;
    }
}
