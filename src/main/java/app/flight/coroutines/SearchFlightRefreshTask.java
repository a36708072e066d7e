/*
 * Ends the loading state of SearchFlightFragment: the shimmer on the loading view is stopped, that
 * view is hidden and the content layout is shown. The body can be started through a coroutine with
 * invoke or called at once with run. Both paths perform the same three view steps on the captured
 * fragment's binding.
 */
package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.flightdetector.ui.SearchFlightFragment;

import app.flightmap.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchFlightRefreshTask extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and copied into every instance that create builds.
     */
    public final SearchFlightFragment fragment;

    public SearchFlightRefreshTask(SearchFlightFragment searchFlightFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = searchFlightFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchFlightRefreshTask(this.fragment, continuation);
    }

    /**
     * Builds a fresh instance through create and runs its body once, returning Unit; the body
     * never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchFlightRefreshTask searchFlightRefreshTask = (SearchFlightRefreshTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchFlightRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchFlightFragment searchFlightFragment = this.fragment;
        searchFlightFragment.getBinding().loadingView.stopShimmer();
        int flag = AppUtilsKt.flag;
        // Swap the loading view for the content.
        AppUtilsKt.hideView(searchFlightFragment.getBinding().loadingView);
        AppUtilsKt.showView((ConstraintLayout) searchFlightFragment.getBinding().contentLayout);
        return Unit.INSTANCE;
    }

    /**
     * Leaves the continuation null; run calls the body directly, so it needs no continuation.
     */
    public SearchFlightRefreshTask(SearchFlightFragment searchFlightFragment) {
        this(searchFlightFragment, null);
    }

    /** Runs the body at once on the calling thread (the callers are already on Main). */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }
}
