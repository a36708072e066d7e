/*
 * Coroutine body that replaces the search fragment's cached airline list with a new result list
 * and then reports those results to a callback. It runs through create and invoke like the other
 * bodies, or directly through run when built with the three-argument constructor.
 */
package app.flight.coroutines;

import ui.ResultsCallback;
import com.gardarel.flightdetector.ui.SearchFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsUpdateCoroutine extends suspending.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ResultsCallback callback;
    public final SearchFragment fragment;
    public final List results;

    public SearchResultsUpdateCoroutine(final SearchFragment fragment, final List results, final ResultsCallback callback, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SearchResultsUpdateCoroutine(this.fragment, this.results, this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SearchResultsUpdateCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The cache is cleared before addAll, so afterwards it holds exactly results; results must
        // be a different list object, or clearing it would empty both.
        kotlin.ResultKt.throwOnFailure(o);
        ((ArrayList) fragment.lazyCallback.getValue()).clear();
        ((ArrayList) fragment.lazyCallback.getValue()).addAll(results);
        // Called after the cache update, so a callback that reads the cache sees the new data.
        this.callback.onResults(results);
        return kotlin.Unit.INSTANCE;
    }

    public SearchResultsUpdateCoroutine(final SearchFragment fragment, final List results, final ResultsCallback callback) {
        // Passes a null continuation, so an instance built this way is meant for run and not for
        // resuming through a continuation.
        this(fragment, results, callback, null);
    }

    /** Runs the body at once on the calling thread (the caller is already on Main). */
    public final void run() {
        invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
