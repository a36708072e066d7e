/*
 * Leaves the splash screen for either the premium benefits screen or onboarding, chosen from the
 * global AppConfig.premiumLevel, and removes the splash from the back stack. Navigation runs only
 * while the splash is the current destination, and afterwards premiumLevel is reset to 0. Any
 * throwable is captured as a Kotlin failure result and only its message is logged under the
 * "splashIssue" tag, so the body returns Unit either way.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import android.util.Log;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.gardarel.flightdetector.ui.SplashFragment;

import app.flightmap.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashNavigationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;

    public SplashNavigationTask(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashNavigationTask(this.fragment, continuation);
    }

    /**
     * Builds a fresh instance through create and runs its body once; the body never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashNavigationTask splashNavigationTask = (SplashNavigationTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        splashNavigationTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SplashFragment splashFragment = this.fragment;
        try {
            NavController navController = NavHostFragment.findNavController(splashFragment);
            NavBackStackEntry entry = navController.getCurrentBackStackEntry();
            // Only navigate while the splash destination is still on top.
            if (entry != null && entry.getDestination().getId() == R.id.splashFragment) {
                // Popping up to the splash inclusively removes it, so Back from the next screen
                // does not return to it.
                NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build();
                // Only the value 2 leads to the benefits screen; 0, 1 or any other value goes to
                // onboarding.
                if (AppConfig.premiumLevel == 2) {
                    navController.navigate(R.id.action_splashFragment_to_benefitsPremiumFragment, null, navOptions);
                } else {
                    navController.navigate(R.id.action_splashFragment_to_onboardFragment, null, navOptions);
                }
                // Reached only when navigate returns without throwing; after a failed navigate the
                // value stays for the next attempt.
                AppConfig.premiumLevel = 0;
            }
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A throwable with no message produces a log line ending in "null".
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Log.i("splashIssue", "navigateNext: " + error.getMessage());
        }
        return unit;
    }
}
