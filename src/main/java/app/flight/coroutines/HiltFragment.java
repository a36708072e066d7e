/*
 * Abstract fragment base that wraps its Context in an L7.h_2 built from the base context and this
 * fragment, creates its component manager lazily under a lock, and runs a one-time step on first
 * attach. Both onAttach overloads build the wrapper before that step, and getContext and
 * onGetLayoutInflater hand out wrapped objects instead of the raw ones.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flightmap.BackNavigable;

import com.gardarel.flightdetector.ui.ChatFragment;

public abstract class HiltFragment extends BackNavigable implements N7.b_2
{
    /**
     * Built by the first initContext call and reused for the rest of the fragment's life.
     */
    public L7.h_2 componentContext;
    public boolean contextReady;
    /**
     * Volatile so the double-checked read in i sees a fully constructed manager published by
     * another thread.
     */
    public volatile L7.f_2 componentManager;
    public final Object lock = new Object();
    /**
     * Guards the attach step so a second onAttach skips it.
     */
    public boolean injected = false;

    public final void initContext()
    {
        // Runs only while no wrapper exists; later calls keep the first wrapper and readiness
        // flag.
        if (componentContext == null) {
            Context context = super.getContext();
            L7.h_2 componentContextWrapper =
                    new L7.h_2(context, this);
            componentContext = componentContextWrapper;
            contextReady = c9.b_2.r(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        L7.h_2 existing = componentContext;
        // The check passes when no wrapper exists yet or the existing one maps back to this same
        // activity; its message states re-attaching with another context is not supported.
        m2.a.e(existing == null ||
                        L7.f_2.b(existing) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;
            // The casts require the component to be a ChatFragmentInjector and this object to be a
            // ChatFragment, otherwise ClassCastException.
            ChatFragmentInjector injector = (ChatFragmentInjector) i();
            ChatFragment chatFragment = (ChatFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object i()
    {
        if (componentManager == null) {
            Object obj;
            obj = lock;
            synchronized (obj) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two managers.
                if (componentManager == null) {
                    componentManager = new L7.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

    @Override
    public final Context getContext()
    {
        // Returns null only while no base context exists and readiness was never recorded.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContext();
            return componentContext;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return H.h_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return
                inflater.cloneInContext(
                        new L7.h_2(inflater, this));
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ChatFragmentInjector injector = (ChatFragmentInjector) i();
            ChatFragment chatFragment = (ChatFragment) this;
            injector.getClass();
        }
    }

}
