/*
 * Coroutine body that starts playback on a playback fragment. It starts the fragment's ticker and
 * then posts the fragment's refresh runnable to its handler with a 100 millisecond delay. It never
 * suspends, and invoke always yields Unit.
 */
package app.flight.coroutines;


import com.gardarel.flightdetector.ui.PlaybackFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaybackStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlaybackFragment fragment;

  public PlaybackStartTask(PlaybackFragment playbackFragment,
      Continuation continuation) {
    super(2, continuation);
    this.fragment = playbackFragment;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation continuation) {
    return new PlaybackStartTask(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    PlaybackStartTask playbackStartTask = (PlaybackStartTask) create(scope, (Continuation) continuation);
    Unit result = Unit.INSTANCE;
    playbackStartTask.invokeSuspend(result);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    PlaybackFragment fragment = this.fragment;
    // The ticker starts before the refresh is scheduled, so the first refresh, 100 ms later, finds
    // it already running.
    fragment.ticker.start();
    // postDelayed runs the runnable once on the handler's thread; any repetition has to come from
    // the runnable itself.
    fragment.handler.postDelayed(fragment.refreshRunnable, 100L);
    return Unit.INSTANCE;
  }
}
