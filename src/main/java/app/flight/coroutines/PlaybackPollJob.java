/*
 * Coroutine body that hides the historyRefresh view in a PlaybackFragment's binding through
 * AppUtilsKt.hideView, then finishes without suspending.
 */
package app.flight.coroutines;

import app.flightmap.AppUtilsKt;

import com.gardarel.flightdetector.ui.PlaybackFragment;

public final class PlaybackPollJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final PlaybackFragment fragment;

    /**
     * Only the fragment is captured; arity 2 matches the Function2 interface.
     */
    public PlaybackPollJob(PlaybackFragment playbackFragment, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.fragment = playbackFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new PlaybackPollJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // create clones the job onto the new completion and its body runs at once; the returned
        // Unit does not reflect the body's outcome.
        PlaybackPollJob job =
                (PlaybackPollJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the view keeps its current visibility.
        kotlin.ResultKt.throwOnFailure(result);
        AppUtilsKt.hideView(fragment.getBinding().historyRefresh);
        return kotlin.Unit.INSTANCE;
    }
}
