package app.flights2;

import K5.u0_2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.flights.vm.FlightViewModel;
import app.flight.coroutines.ObserverFunctionAdapter;
import app.ipc.QueryCallable;
import t8.y_2;
import X7.c_2;
import Y7.a;
import S7.x_2;
import h8.p_2;
import Z7.i_2;

/**
 * Coroutine body that starts observing the app_airline table for this fragment; it does no
 * suspending work of its own.
 */
public final class AirlineLoader extends i_2 implements p_2 {
    public final ItemsFragment fragment;

    public AirlineLoader(ItemsFragment fragment, c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        return new AirlineLoader(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy and returns Unit, so the result of invokeSuspend
        // is dropped.
        AirlineLoader loader = (AirlineLoader) create((y_2) obj, (c_2) obj2);
        x_2 unit = x_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a suspended = a.COROUTINE_SUSPENDED;
        u0_2.V(obj);
        ItemsFragment fragment = this.fragment;
        // observe app_airline
        LiveData liveData = ((FlightViewModel) fragment.viewModel.getValue())
                .repository.dao.database.i().b(new String[]{"app_airline"}, new QueryCallable(8));
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        HomeCallback callback = new HomeCallback(fragment, 2);
        // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
        // rather than the fragment.
        liveData.observe(viewLifecycleOwner, new ObserverFunctionAdapter(4, callback));
        return x_2.a;
    }
}
