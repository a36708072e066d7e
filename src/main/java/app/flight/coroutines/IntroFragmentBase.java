/*
 * Base for a fragment that exposes an L7.h_2 wrapper as its context, inflates views through an
 * inflater cloned into another L7.h_2, and hands its default view-model factory to H.h_2.t. An
 * L7.f_2 manager is created on first use of i(), guarded by componentLock, and i() returns that
 * manager's i() result. On attach, the wrapper is ensured first and then the result of i() is cast
 * to IntroFragmentInjector, but only once, as tracked by injected.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flightmap.BackNavigable;
import com.gardarel.flightdetector.ui.IntroFragment;

public abstract class IntroFragmentBase extends BackNavigable implements N7.b_2 {

    /**
     * Volatile because i() reads it without holding componentLock; the lock only guards creation.
     */
    public volatile L7.f_2 generatedComponentManager;
    public L7.h_2 componentContext;
    public boolean contextInjected;
    public final Object componentLock;
    public boolean injected;

    public IntroFragmentBase() {
        super();

        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // A null result happens only before any context is available and when c9.b_2.r returned
        // false; every other path ensures the wrapper and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return H.h_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        // The first check avoids taking the lock on every call; the second, inside the lock,
        // guarantees that at most one L7.f_2 is ever assigned.
        if (generatedComponentManager == null) {
            Object observable = this.componentLock;
            synchronized (observable) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new L7.f_2(this);
                }
            }
        }
        return generatedComponentManager.i();
    }

    public final void ensureComponentContext() {
        // Lazily creates the wrapper around whatever super.getContext() returns at this moment and
        // never replaces it afterwards.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new L7.h_2(superContext, this);
            this.contextInjected = c9.b_2.r(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final L7.h_2 component = componentContext;
        // The condition passes when there is no wrapper yet, or when L7.f_2.b applied to the
        // existing wrapper is the same activity passed in now.
        m2.a.e(component == null || L7.f_2.b(component) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // Setting the flag first means repeated attaches, through either the Activity or the
        // Context overload, do not repeat the cast.
        if (!this.injected) {
            this.injected = true;
            IntroFragmentInjector generatedComponent = (IntroFragmentInjector) this.i();
            IntroFragment fragment = (IntroFragment) this;
            
            generatedComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            IntroFragmentInjector gen2 = (IntroFragmentInjector) this.i();
            IntroFragment fragment = (IntroFragment) this;
            
            gen2.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned clone receive an L7.h_2 built from the superclass
        // inflater and this fragment as their context.
        return superLayoutInflater.cloneInContext(new L7.h_2(superLayoutInflater, this));
    }
}
