package app.flights2;

import android.view.View;

import t8.J_2;

/**
 * One listener class for two buttons; action 0 picks the first coroutine and any other value the
 * second.
 */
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
        switch (action) {
            case 0: {
                // Acts on the fragment first, then launches the coroutine in a new scope that is
                // not tied to the fragment, so it outlives it.
                T7.A_2.n(fragment).d();
                A8.e_2 dispatcher = J_2.a;
                t8.y_2 scope = t8.A_2.b(y8.n_2.a);
                t8.A_2.s(scope, null, new DelayedNotifyOneCoroutine(2, null), 3);
                return;
            }
            default: {
                T7.A_2.n(fragment).d();
                A8.e_2 dispatcher2 = J_2.a;
                t8.y_2 scope2 = t8.A_2.b(y8.n_2.a);
                t8.A_2.s(scope2, null, new DelayedNotifyTwoCoroutine(2, null), 3);
            }
        }
    }
}
