/*
 * Click handler for the home fragment. Each click pops the navigation back stack, then starts a
 * coroutine chosen by the action code given at construction. It starts that coroutine in a new
 * scope on the main dispatcher, so nothing in the fragment cancels it later.
 */
package app.flights2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FragmentClickListenerC implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public FragmentClickListenerC(HomeFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomeFragment fragment = this.fragment;
        // Action 0 calls notifyDelayedOneAlt; any other value takes the default branch and runs a
        // DelayedPingJob.
        switch (action) {
            case 0: {
                NavHostFragment.findNavController(fragment).popBackStack();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> DelayedNotifyOneAltCoroutineKt.notifyDelayedOneAlt(continuation));
                return;
            }
            default: {
                NavHostFragment.findNavController(fragment).popBackStack();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedPingJob().run(continuation));
            }
        }
    }
}
