/*
 * Base class for SplashFragment that handles injection setup and the fragment's context. It builds
 * a context wrapper the first time one is needed and reuses it from then on. The component manager
 * is created once, under a lock. Injection is flagged as done before it is attempted, so it
 * happens at most once even if both onAttach methods are called. Both getContext and the layout
 * inflater hand out the fragment-scoped wrapper instead of the raw host context.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.flightdetector.ui.SplashFragment;

import app.flightmap.BackNavigable;
import checks.Preconditions;
import hiltcomponents.ComponentHolder;
import hiltflags.FragmentGetContextFix;
import hiltlifecycle.DefaultViewModelFactories;
import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextWrapper;

public abstract class SplashFragmentBase extends BackNavigable implements ComponentHolder {
    public FragmentContextWrapper contextWrapper;
    /**
     * Taken from the context-fix flag when the wrapper is made. If true, getContext returns the
     * wrapper even without a base context.
     */
    public boolean contextWrapperReady;
    /**
     * volatile, so the unlocked first read in generatedComponent sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Without a base context and with the flag false, it reports null. In every other case it
        // returns the shared wrapper.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injection-aware factory layered over the default one, used for view models requested
        // through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked under the lock, so only one manager is ever assigned.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Only the first call builds it, so the wrapper keeps the base context it was created
        // with.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach with a different activity than the wrapper's fails here. The first
        // attach has no wrapper and passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initializeContextWrapper();
        if (!injected) {
            // Flagged first, so whichever onAttach runs second skips injection.
            injected = true;
            SplashFragment_GeneratedInjector injector = (SplashFragment_GeneratedInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            SplashFragment_GeneratedInjector injector = (SplashFragment_GeneratedInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's wrapper is built from the inflater and this fragment, so views inflated here
        // see the fragment-scoped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
