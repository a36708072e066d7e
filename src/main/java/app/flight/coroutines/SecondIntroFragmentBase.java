/*
 * Base class for SecondIntroFragment that sets up dependency injection and the fragment's context.
 * The context wrapper is created on first need and reused, and the component manager is created
 * once under a lock. Injection is marked done before it runs, so it happens at most once per
 * instance even when both onAttach overloads are called. getContext and the layout inflater both
 * return the fragment-scoped wrapper rather than the raw host context.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.flightdetector.ui.SecondIntroFragment;

import app.flightmap.BackNavigable;
import checks.Preconditions;
import hiltcomponents.ComponentHolder;
import hiltflags.FragmentGetContextFix;
import hiltlifecycle.DefaultViewModelFactories;
import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextWrapper;

public abstract class SecondIntroFragmentBase extends BackNavigable implements ComponentHolder {
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from the context-fix flag when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextWrapperReady;
    /**
     * volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, this returns null, as a detached fragment
        // would. With a base context it returns the wrapper.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained through this fragment are created
        // through the injection factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check under the lock keeps two threads from each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Built only once, so later calls keep the first base context even if the fragment
        // attaches again.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity than the one the existing wrapper was built
        // for. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initializeContextWrapper();
        if (!injected) {
            // Set before the component is fetched, so a second onAttach call skips injection.
            injected = true;
            SecondIntroFragment_GeneratedInjector injector = (SecondIntroFragment_GeneratedInjector) generatedComponent();
            SecondIntroFragment fragment = (SecondIntroFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            SecondIntroFragment_GeneratedInjector injector = (SecondIntroFragment_GeneratedInjector) generatedComponent();
            SecondIntroFragment fragment = (SecondIntroFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper built from the inflater and this fragment, so they see the
        // fragment-scoped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
