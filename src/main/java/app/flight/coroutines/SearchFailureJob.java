package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.flightdetector.ui.SearchFlightFragment;

import suspending.SuspendLambda;
import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import utils.CoroutineUtils;
import runtime.Unit;
import scope.CoroutineScope;
import functions.SuspendFunction2;

import app.flightmap.AppUtilsKt;

    /**
     * Coroutine body that ends the loading state of the search screen.
     */
    public final class SearchFailureJob extends SuspendLambda implements SuspendFunction2 {
        public final SearchFlightFragment searchFragment;

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new SearchFailureJob(this.searchFragment, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            SearchFailureJob lambda = (SearchFailureJob) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure result before touching views, so the views stay as they were.
            CoroutineUtils.throwOnFailure(object);
            SearchFlightFragment fragment = this.searchFragment;
            // The shimmer is stopped with b() before it is hidden, then the content layout is
            // shown in its place.
            fragment.getBinding().shimmerLayout.b();
            AppUtilsKt.hideView(fragment.getBinding().shimmerLayout);
            AppUtilsKt.showView((ConstraintLayout) fragment.getBinding().contentLayout);
            return Unit.INSTANCE;
        }

        public SearchFailureJob(SearchFlightFragment searchFlightFragment, Continuation continuation) {
            super(2, continuation);
            this.searchFragment = searchFlightFragment;
        }
    }
