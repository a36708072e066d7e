/*
 * Coroutine body that reports a failed route fetch. It shows a toast on the route fragment and
 * then navigates up from it. The value returned is navigateUp's boolean, which is false when there
 * was nothing to navigate back to.
 */
package app.flight.coroutines;

import app.flightmap.AppUtilsKt;
import androidx.navigation.fragment.NavHostFragment;

import com.gardarel.flightdetector.ui.ViewRouteFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewRouteErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ViewRouteFragment fragment;

  public ViewRouteErrorTask(ViewRouteFragment viewRouteFragment,
      Continuation continuation) {
    super(2, continuation);
    this.fragment = viewRouteFragment;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation continuation) {
    return new ViewRouteErrorTask(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ViewRouteErrorTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    int flags = AppUtilsKt.defaultFlags;
    ViewRouteFragment viewRouteFragment = this.fragment;
    // The toast is raised through the fragment before it is navigated away from.
    AppUtilsKt.showToast(viewRouteFragment, "Could not get flight route. Try again.");
    // findNavController throws IllegalStateException if the fragment is not inside a navigation
    // host.
    return NavHostFragment.findNavController(viewRouteFragment).navigateUp();
  }
}
