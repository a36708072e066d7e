/*
 * Runs as a coroutine body that restarts the activity once when the fragment's arguments ask for
 * it. It reads the "recreate" boolean from the fragment's arguments. If the value is true, it
 * clears the arguments and calls recreate on the activity, and it logs any exception instead of
 * throwing it.
 */
package app.premium.fragments;

import coroutines.CoroutineUtils;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.premium.PremiumFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumRecreateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumFragment     fragment;
    public final FragmentActivity activity;

    public PremiumRecreateCoroutine(PremiumFragment premiumFragment, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.fragment = premiumFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same fragment and activity.
        return new PremiumRecreateCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PremiumRecreateCoroutine coroutine = (PremiumRecreateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it to completion and returns Unit straight away.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(obj);
        PremiumFragment premiumFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        try {
            Bundle arguments = premiumFragment.getArguments();
            if (arguments != null && arguments.getBoolean("recreate", false)) {
                Bundle arguments2 = premiumFragment.getArguments();
                if (arguments2 != null) {
                    // Clears every argument, "key" included, not just "recreate". Fragment
                    // arguments are kept across recreation, so leaving the flag set would trigger
                    // the restart again.
                    arguments2.clear();
                }
                fragmentActivity.recreate();
            }
        } catch (Throwable th) {
            // Any Throwable, including one thrown by recreate, is logged and swallowed, so the
            // coroutine always completes normally.
            CoroutineUtils.logError(th);
        }
        return unit;
    }
}
