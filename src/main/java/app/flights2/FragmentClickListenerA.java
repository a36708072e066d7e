/*
 * Click handler for the items fragment. Every click pops the navigation back stack, then launches
 * a coroutine chosen by the action code fixed at construction. The launch uses a new scope on the
 * main dispatcher rather than one bound to the fragment, so the coroutine is not cancelled when
 * the fragment goes away.
 */
package app.flights2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FragmentClickListenerA implements View.OnClickListener {
    public final int action;
    public final ItemsFragment fragment;

    public FragmentClickListenerA(ItemsFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ItemsFragment fragment = this.fragment;
        // Action 0 runs DelayedPingOneJob; any other value, not only 1, takes the default branch
        // and runs DelayedPingTwoJob.
        switch (action) {
            case 0: {
                NavHostFragment.findNavController(fragment).popBackStack();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedPingOneJob().run(continuation));
                return;
            }
            default: {
                NavHostFragment.findNavController(fragment).popBackStack();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedPingTwoJob().run(continuation));
            }
        }
    }
}
