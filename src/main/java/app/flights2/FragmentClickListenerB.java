/*
 * Click handler for the list fragment. Every click pops the navigation back stack, then launches a
 * coroutine chosen by the action code fixed at construction. It launches in a new main-dispatcher
 * scope with default start, so the coroutine is scheduled right away and is not tied to the
 * fragment's lifecycle.
 */
package app.flights2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FragmentClickListenerB implements View.OnClickListener {
    public final int action;
    public final ListFragment fragment;

    public FragmentClickListenerB(ListFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ListFragment fragment = this.fragment;
        // Action 0 calls notifyDelayedOne; every other value falls to the default branch and calls
        // notifyDelayedTwo.
        switch (action) {
            case 0: {
                NavHostFragment.findNavController(fragment).popBackStack();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> DelayedNotifyOneCoroutineKt.notifyDelayedOne(continuation));
                return;
            }
            default: {
                NavHostFragment.findNavController(fragment).popBackStack();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> DelayedNotifyTwoCoroutineKt.notifyDelayedTwo(continuation));
            }
        }
    }
}
