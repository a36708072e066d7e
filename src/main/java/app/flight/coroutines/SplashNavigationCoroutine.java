/*
 * Coroutine body that asks the splash fragment to show its interstitial and then navigate, doing
 * nothing once the fragment has no host activity; it has no suspension point and finishes within
 * one invokeSuspend call.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.SplashFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Moves on from the splash screen while the fragment is still attached.
public final class SplashNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Creates a fresh instance bound to the completion and runs it immediately with Unit as
        // the resumed value.
        return ((SplashNavigationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SplashFragment fragment = this.fragment;
        // getActivity returns null once the fragment is detached, and the check prevents calling
        // into a fragment with no host.
        if (fragment.getActivity() != null) {
            fragment.showInterstitialThenNavigate();
        }
        return Unit.INSTANCE;
    }
}
