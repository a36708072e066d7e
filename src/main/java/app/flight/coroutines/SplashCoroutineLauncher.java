package app.flight.coroutines;

import androidx.lifecycle.LifecycleOwnerKt;

import com.gardarel.flightdetector.ui.SplashFragment;

import navigation.NavOptions;
import scope.CoroutineBuilders;
import functions.Function0;
import runtime.Unit;

/**
 * Function0 that launches one of two splash coroutines in the fragment's lifecycleScope. Both get
 * the same fragment and NavOptions.
 */
public final class SplashCoroutineLauncher implements Function0 {

    // 0 launches the resume coroutine, anything else the lifecycle coroutine
    public final int mode;

    public final SplashFragment splashFragment;

    public final NavOptions navController;

    public SplashCoroutineLauncher(SplashFragment splashFragment, NavOptions navOptions, int i) {
        this.mode = i;
        this.splashFragment = splashFragment;
        this.navController = navOptions;
    }

    @Override
    public final Object invoke() {
        // Both modes return Unit at once; the caller gets no handle to the launched coroutine.
        switch (this.mode) {
            case 0:
                SplashFragment fragment = this.splashFragment;
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new SplashResumeCoroutine(fragment, this.navController, null), 3);
                return Unit.INSTANCE;
            default:
                SplashFragment otherFragment = this.splashFragment;
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(otherFragment), null, new SplashLifecycleCoroutine(otherFragment, this.navController, null), 3);
                return Unit.INSTANCE;
        }
    }
}
