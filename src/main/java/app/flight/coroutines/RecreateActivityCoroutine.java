/*
 * Coroutine body that recreates the host activity once when the offer fragment's arguments carry a
 * true recreate flag. It clears the arguments before recreating, so the flag is gone the next time
 * the body runs. Any exception thrown by the check or the recreate is caught, and the coroutine
 * still finishes with Unit. create and invoke build a fresh instance and run it at once.
 */
package app.flight.coroutines;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.OfferScreenFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecreateActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfferScreenFragment fragment;

    public final FragmentActivity activity;

    public RecreateActivityCoroutine(@NotNull OfferScreenFragment fragment, @NotNull FragmentActivity activity, @Nullable Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.activity = activity;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new RecreateActivityCoroutine(this.fragment, this.activity, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        RecreateActivityCoroutine coroutine = (RecreateActivityCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        try {
            Bundle bundle = this.fragment.getArguments();
            // A missing arguments bundle and a missing key both count as false, so nothing happens
            // in either case.
            if (bundle != null && bundle.getBoolean("recreate", false)) {
                Bundle bundle2 = this.fragment.getArguments();
                if (bundle2 != null) {
                    // clear removes every argument, not only recreate; it has to run before
                    // recreate because a fragment's arguments survive activity recreation, and a
                    // leftover flag would trigger another recreate.
                    bundle2.clear();
                }
                this.activity.recreate();
            }
        } catch (Throwable e) {
            // The failure value is built and never used, so an exception here still ends in a
            // normal Unit return.
            kotlin.ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
