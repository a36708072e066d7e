package app.flight.coroutines;

import com.gardarel.flightdetector.ui.SplashFragment;

import continuation.Continuation;
import core.Unit;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import scope.CoroutineScope;
import suspending.SuspendLambda;

// Moves on from the splash screen while the fragment is still attached.
public final class SplashNavigationCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SplashFragment fragment;

    public SplashNavigationCoroutine(SplashFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashNavigationCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashNavigationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs to completion without suspending. throwOnFailure rethrows a failed result before any
     * navigation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        SplashFragment fragment = this.fragment;
        // A detached fragment has no activity. Navigation is then skipped and the coroutine still
        // returns Unit.
        if (fragment.getActivity() != null) {
            fragment.showInterstitialThenNavigate();
        }
        return Unit.INSTANCE;
    }
}
