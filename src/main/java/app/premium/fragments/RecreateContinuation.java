/*
 * Coroutine body that recreates an activity once when the BrandPremium fragment's arguments carry
 * recreate set to true. create copies the captured fragment and activity into a fresh instance,
 * invoke builds one and runs invokeSuspend at once, and invokeSuspend completes without
 * suspending.
 */
package app.premium.fragments;

import common.CoroutineUtils;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.premium.BrandPremium;

import core.Unit;

import scope.CoroutineScope;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import functions.Function2;

public final class RecreateContinuation extends SuspendLambda implements Function2 {
    public final BrandPremium premium;
    public final FragmentActivity activity;

    public RecreateContinuation(BrandPremium brandPremium, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.premium = brandPremium;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecreateContinuation(this.premium, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's state apart; the body finishes synchronously,
        // so invoke returns Unit.
        RecreateContinuation continuation = (RecreateContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work starts.
        CoroutineUtils.throwOnFailure(obj);
        Fragment fragment = this.premium;
        Activity activity = this.activity;
        try {
            BaseBundle arguments = fragment.getArguments();
            // Missing arguments, or a recreate flag that is absent or false, do nothing.
            if (arguments != null && arguments.getBoolean("recreate", false)) {
                Bundle arguments2 = fragment.getArguments();
                if (arguments2 != null) {
                    // Clearing removes the flag, together with every other argument, before
                    // recreate, so the request is acted on only once.
                    arguments2.clear();
                }
                activity.recreate();
            }
        } catch (Throwable th) {
            // Any throwable becomes a failure value that is not kept, so the body still returns
            // Unit.
            CoroutineUtils.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
