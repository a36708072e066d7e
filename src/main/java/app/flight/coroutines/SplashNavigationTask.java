package app.flight.coroutines;

import android.util.Log;

import androidx.navigation.NavOptions;

import com.gardarel.flightdetector.ui.SplashFragment;

import app.flightmap.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that leaves the splash screen once. AppConfig.premiumLevel picks the target.
 */
public final class SplashNavigationTask extends SuspendLambda implements Function2 {
    public final SplashFragment fragment;

    public SplashNavigationTask(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashNavigationTask(this.fragment, continuation);
    }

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
            Z0.w_2 entry = T7.A_2.n(splashFragment).b.f();
            // Only navigate while the splash destination is still on top.
            if (entry != null && entry.b.e == 2131363307) {
                // popUpTo targets the splash destination inclusively, so the splash is removed
                // from the back stack and back cannot return to it.
                NavOptions navOptions = new NavOptions(false, false, 2131363307, true, false, -1, -1, -1, -1);
                // A level of 2 selects one action. Any other value selects the other.
                if (AppConfig.premiumLevel == 2) {
                    T7.A_2.n(splashFragment).c(2131361920, null, navOptions);
                } else {
                    T7.A_2.n(splashFragment).c(2131361923, null, navOptions);
                }
                // The reset means the level steers only this one navigation.
                AppConfig.premiumLevel = 0;
            }
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = S7.k.a(result);
        if (error != null) {
            Log.i("splashIssue", "navigateNext: " + error.getMessage());
        }
        return unit;
    }
}
