/*
 * Recreates the hosting activity once when the fragment's arguments hold "recreate" set to true.
 * The arguments are cleared before recreate is called, so the fragment restored afterwards no
 * longer sees the flag and does not trigger another recreation. The method returns Unit whether or
 * not the block throws, for example when requireActivity finds no attached activity.
 */
package app.flight.coroutines;

import android.os.Bundle;

import com.gardarel.flightdetector.ui.MarketingPremiumFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarketingRecreateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarketingPremiumFragment fragment;

    public MarketingRecreateTask(MarketingPremiumFragment marketingPremiumFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = marketingPremiumFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarketingRecreateTask(this.fragment, continuation);
    }

    /**
     * Builds a fresh instance through create and runs its body once; the body has no suspension
     * point.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarketingRecreateTask marketingRecreateTask = (MarketingRecreateTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        marketingRecreateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MarketingPremiumFragment marketingPremiumFragment = this.fragment;
        try {
            Bundle arguments = marketingPremiumFragment.getArguments();
            // A null bundle or an absent key reads as false, and then nothing happens.
            if (arguments != null && arguments.getBoolean("recreate", false)) {
                Bundle arguments2 = marketingPremiumFragment.getArguments();
                if (arguments2 != null) {
                    arguments2.clear();
                }
                marketingPremiumFragment.requireActivity().recreate();
            }
        } catch (Throwable th) {
            // Failures are wrapped and otherwise ignored.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
