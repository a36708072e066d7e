/*
 * Ends the search screen's loading state by stopping the shimmer, hiding the shimmer layout and
 * showing the content layout. The work can run as a coroutine body: create copies the fragment
 * into an instance bound to the given continuation, and invoke runs it synchronously. It can also
 * run directly through run, which calls invokeSuspend with Unit. The one-argument constructor
 * supplies a null continuation for that direct path.
 */
package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.flightdetector.ui.SearchFlightFragment;

import suspending.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import app.flightmap.AppUtilsKt;

    public final class SearchErrorJob extends SuspendLambda implements Function2 {
        public final SearchFlightFragment searchFragment;

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new SearchErrorJob(this.searchFragment, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            SearchErrorJob lambda = (SearchErrorJob) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            // The scope argument is only cast and then not used. The body runs right away, and
            // invoke returns Unit whatever the body returned.
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object);
            SearchFlightFragment fragment = this.searchFragment;
            // All three steps touch views, so they must run on the main thread. getBinding is
            // called again for each step rather than once.
            fragment.getBinding().shimmerLayout.stopShimmer();
            AppUtilsKt.hideView(fragment.getBinding().shimmerLayout);
            AppUtilsKt.showView((ConstraintLayout) fragment.getBinding().contentLayout);
            return Unit.INSTANCE;
        }

        public SearchErrorJob(SearchFlightFragment searchFlightFragment, Continuation continuation) {
            super(2, continuation);
            this.searchFragment = searchFlightFragment;
        }

        /**
         * An instance built this way is meant for run. A launched copy receives its continuation
         * from create instead.
         */
        public SearchErrorJob(SearchFlightFragment searchFlightFragment) {
            this(searchFlightFragment, null);
        }

        /** Runs the body at once on the calling thread (the callers are already on Main). */
        public final void run() {
            // Passing Unit as the resume value means throwOnFailure finds no failure, so the three
            // view changes are reached.
            invokeSuspend(Unit.INSTANCE);
        }
    }
