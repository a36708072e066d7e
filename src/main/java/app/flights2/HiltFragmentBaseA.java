/*
 * Hilt base for the items fragment. It wraps the host context in an h_2 wrapper, built lazily
 * once, and creates its f_2 component manager once under a lock. On the first attach through
 * either onAttach overload, it fetches the component as an ItemsFragmentInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw host, and H.h_2.t receives
 * the default view-model factory.
 */
package app.flights2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flightmap.BackNavigable;
import L7.f_2;
import L7.h_2;

/** Hilt base fragment for ItemsFragment. */
public abstract class HiltFragmentBaseA extends BackNavigable implements N7.b_2 {
    public h_2 componentManager;
    public boolean contextWrapperSet;
    /**
     * volatile so that the double-checked creation in i() makes a fully built f_2 visible to other
     * threads.
     */
    public volatile f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection step runs at most once per instance.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, the method returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !contextWrapperSet) return null;
        ensureContextWrapper();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return H.h_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        if (generatedComponentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new f_2(this);
                }
            }
        }
        return generatedComponentManager.i();
    }

    public final void ensureContextWrapper() {
        if (componentManager == null) {
            Context superContext = super.getContext();
            componentManager = new h_2(superContext, this);
            // Both fields are set only on the first call; later calls from getContext or onAttach
            // reuse the same wrapper.
            contextWrapperSet = c9.b_2.r(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 cm = componentManager;
        // The check passes when no wrapper exists yet, or when f_2.b of the existing wrapper is
        // this same activity.
        m2.a.e(
                cm == null || f_2.b(cm) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            // The cast throws ClassCastException if the component returned by i() is not an
            // ItemsFragmentInjector.
            ItemsFragmentInjector injector = (ItemsFragmentInjector) i();
            ItemsFragment fragment = (ItemsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ItemsFragmentInjector injector = (ItemsFragmentInjector) i();
            ItemsFragment fragment = (ItemsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }
}
