/*
 * Coroutine body that links the home fragment to the app_saved_flight table. It gets a LiveData
 * from the Room invalidation tracker of the view model's database; the LiveData reruns a
 * QueryCallable when that table is invalidated. It passes the LiveData and the view's lifecycle
 * owner to TableObservers.replace, then observes it with an AdapterUpdateCallback wrapped in an
 * ObserverFunctionAdapter. The body never suspends, so invoke finishes everything in one call.
 */
package app.flights2;

import kotlin.ResultKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.flights.vm.FlightViewModel;
import app.flight.coroutines.ObserverFunctionAdapter;
import app.ipc.QueryCallable;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SavedFlightsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public SavedFlightsLoader(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SavedFlightsLoader(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a new instance bound to the given continuation and runs its body
        // immediately with Unit; the scope argument is cast but not kept.
        SavedFlightsLoader loader = (SavedFlightsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeFragment fragment = this.fragment;
        LiveData liveData = fragment.getViewModel().repository.database.database.getInvalidationTracker().createLiveData(new String[]{"app_saved_flight"}, false, new QueryCallable(6));
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        TableObservers.replace(fragment, liveData, viewLifecycleOwner);
        AdapterUpdateCallback callback = new AdapterUpdateCallback(fragment, 2);
        // Tying the observer to the view's lifecycle owner lets LiveData remove it when the view
        // is destroyed, so callbacks stop while the fragment has no view.
        liveData.observe(viewLifecycleOwner, new ObserverFunctionAdapter(6, callback));
        return Unit.INSTANCE;
    }
}
