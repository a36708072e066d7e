/*
 * Navigates from the splash destination to the flight screen through the splash fragment's
 * NavController, applying the NavOptions captured at construction. Unlike SplashNavigationTask, it
 * neither checks the current destination nor catches errors, so navigating from a destination that
 * lacks this action throws.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

import com.gardarel.flightdetector.ui.SplashFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashNavigateActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;
    /**
     * Passed to navigate unchanged; null means default options.
     */
    public final NavOptions options;

    public SplashNavigateActionTask(SplashFragment splashFragment, NavOptions navOptions, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
        this.options = navOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashNavigateActionTask(this.fragment, this.options, continuation);
    }

    /**
     * Builds a fresh instance through create and runs its body once, returning Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashNavigateActionTask splashNavigateActionTask = (SplashNavigateActionTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        splashNavigateActionTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SplashFragment splashFragment = this.fragment;
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(splashFragment).navigate(R.id.action_splashFragment_to_flightFragment, null, this.options);
        return Unit.INSTANCE;
    }
}
