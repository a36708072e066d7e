/*
 * Switches one shimmer row from its placeholder to the loaded layout. It hides the shimmer, shows
 * the group and overlay, and hides the subtitle, artist and icon views. It is built as a coroutine
 * lambda: create copies it for the same holder, and invoke or run executes the body straight
 * through, since the body never suspends.
 */
package app.flights.ui;

import kotlin.ResultKt;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.flightmap.AppUtilsKt;
import app.ui.binding.ShimmerItemBinding;

import suspending.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadDetailsCoroutine extends SuspendLambda implements Function2 {
    public final ShimmerItemHolder holderAdapter;

    public LoadDetailsCoroutine(ShimmerItemHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holderAdapter = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the same holder, so one instance can be
        // launched repeatedly.
        return new LoadDetailsCoroutine(this.holderAdapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; apart from that cast,
        // the scope is not used.
        LoadDetailsCoroutine loadDetailsCoroutine = (LoadDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadDetailsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so the view changes happen only on a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        int i = AppUtilsKt.defaultFlags;
        ShimmerItemHolder holder = this.holderAdapter;
        // The shimmer is hidden before the real content is shown, so the row never shows both at
        // once.
        AppUtilsKt.hideView(holder.binding.shimmerLayout);
        ShimmerItemBinding shimmerItemBinding = holder.binding;
        AppUtilsKt.showView((Group) shimmerItemBinding.groupView);
        AppUtilsKt.showView((TextView) shimmerItemBinding.overlayView);
        // The subtitle, artist and icon views are hidden in this loaded state, not shown.
        AppUtilsKt.hideView(shimmerItemBinding.subtitleText);
        AppUtilsKt.hideView(shimmerItemBinding.artistText);
        AppUtilsKt.hideView(shimmerItemBinding.iconImage);
        return Unit.INSTANCE;
    }

    /**
     * Takes no continuation, for callers that use run() directly instead of launching the lambda
     * in a scope.
     */
    public LoadDetailsCoroutine(ShimmerItemHolder holder) {
        this(holder, null);
    }

    /** Runs the body at once on the calling thread (the caller is already on Main). */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }
}
