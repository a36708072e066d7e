/*
 * Runs in a coroutine and works through the nav controller that FragmentNavigator finds for the
 * host. It returns early when the current entry already shows targetId. Otherwise it probes the
 * back stack for that id and treats a thrown exception as absence. An absent destination is
 * navigated to with the host's navOptions and the captured extras, going to previousId instead
 * when one is given. Every path, failure included, returns Unit, so callers cannot tell which
 * branch ran.
 */
package app.flightmap;


import kotlin.Unit;


import Z0.NavBackStackEntry2;
import Z0.NavController;
import Z0.NavOptions;

import android.os.Bundle;

import c1.BackStackController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Brings the target destination to the top: pops back to it when it is already on the
 * back stack, otherwise navigates to it. Failures are swallowed.
 */
public final class ServiceRestoreCoroutine extends SuspendLambda implements SuspendFunction2 {
public ServiceRestoreCoroutine(BackNavigable host, int targetId, Integer previousId, Bundle extras, Continuation $completion) {
    super(2, $completion);
    this.host = host;
    this.targetId = targetId;
    this.previousId = previousId;
    this.extras = extras;
}

 public final BackNavigable host;
 public final int targetId;
 public final Integer previousId;
 public final Bundle extras;

@Override
public Continuation create(Object value, Continuation $statement) {
    return new ServiceRestoreCoroutine(host, targetId, previousId, extras, $statement);
}

@Override
public Object invoke(Object value, Object $statement) {
    return ((ServiceRestoreCoroutine) create((CoroutineScope) value, (Continuation) $statement))
            .invokeSuspend(Unit.INSTANCE);
}

@Override
public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);

    BackStackController controller = null;
    try {
        final NavController navController = FragmentNavigator.findNavController(this.host);
        // The array holds the single element navController.controller, so this loop runs once and
        // leaves controller non-null for the pop further down.
        for (BackStackController stackController : new BackStackController[]{navController.controller}) {
            controller = stackController;
            NavBackStackEntry2 entry = controller.getCurrentEntry();
            if (entry != null && entry.destination.id == this.targetId) {
                return Unit.INSTANCE;
            }
        }
            try {
                // Used only as an existence test; the returned entry is discarded.
                navController.controller.getBackStackEntry(this.targetId);
            } catch (Exception e) {
                // not on the back stack: navigate there instead
                NavOptions navOptions = this.host.navOptions;
                try {
                    if (this.previousId != null) {
                        navController.navigate(this.previousId, this.extras, navOptions);
                    } else {
                        navController.navigate(this.targetId, this.extras, navOptions);
                    }
                } catch (Exception navigateError) {
                    // If navigating to previousId or to targetId throws, targetId is tried once
                    // more, and a second failure is dropped.
                    try {
                        navController.navigate(this.targetId, this.extras, navOptions);
                    } catch (Exception retryError) {
                    }
                }
                return Unit.INSTANCE;
            }
            try {
                // Destination-change listeners are notified only when popBackStack reports true.
                if (controller.popBackStack(this.targetId, false, false)) {
                    controller.dispatchDestinationChanged();
                }
            } catch (Exception controllerError) {
            }
            return Unit.INSTANCE;
    } catch (Exception initError) {
        return Unit.INSTANCE;
    }
}
}
