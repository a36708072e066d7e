package app.flight.coroutines;

import app.flightmap.AppUtilsKt;

import com.gardarel.flightdetector.ui.PlaybackFragment;

/**
 * Hides the playback fragment's history refresh indicator in a single non-suspending step.
 */
public final class PlaybackSyncJob extends Z7.i_2 implements h8.p_2
{

    public final PlaybackFragment fragment;

    public PlaybackSyncJob(PlaybackFragment playbackFragment, X7.c_2 completion)
    {
        super(2, completion);
        this.fragment = playbackFragment;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new PlaybackSyncJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // Each run gets a new instance bound to its completion.
        PlaybackSyncJob job =
                (PlaybackSyncJob) create((t8.y_2) scope, (X7.c_2) completion);
        S7.x_2 unit = S7.x_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Y7.a coroutineSuspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        AppUtilsKt.hideView(fragment.getBinding().historyRefresh);
        return S7.x_2.a;
    }
}
