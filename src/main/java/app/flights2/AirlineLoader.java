/*
 * Coroutine body that links the items fragment to the app_airline table. It asks the Room
 * invalidation tracker of the fragment's view-model database for a LiveData that reruns a
 * QueryCallable each time that table is invalidated. It hands that LiveData and the view's
 * lifecycle owner to TableObservers.replace, then observes it with an ItemsCallback wrapped in an
 * ObserverFunctionAdapter. The body never suspends, so one invokeSuspend call does all the work.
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

public final class AirlineLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsFragment fragment;

    public AirlineLoader(ItemsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AirlineLoader(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope value, so invoke only casts it; the new instance is bound to
        // the fresh continuation and its body runs at once with Unit as the resume value.
        AirlineLoader loader = (AirlineLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ItemsFragment fragment = this.fragment;
        // observe app_airline
        LiveData liveData = fragment.getViewModel()
                .repository.database.database.getInvalidationTracker().createLiveData(new String[]{"app_airline"}, false, new QueryCallable(8));
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        TableObservers.replace(fragment, liveData, viewLifecycleOwner);
        ItemsCallback callback = new ItemsCallback(fragment, 2);
        // Observing with the view's lifecycle owner rather than the fragment lets LiveData drop
        // this observer when the view is destroyed, even if the fragment lives on.
        liveData.observe(viewLifecycleOwner, new ObserverFunctionAdapter(4, callback));
        return Unit.INSTANCE;
    }
}
