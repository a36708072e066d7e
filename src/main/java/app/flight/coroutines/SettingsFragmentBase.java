/*
 * Base class for SettingsFragment that handles injection setup and context wrapping. It creates a
 * context wrapper on first use and keeps it. It builds the component manager exactly once using
 * double-checked locking. A flag marks injection as done before it is attempted, so it runs at
 * most once even if both onAttach overloads run. The context and layout inflater it exposes are
 * the fragment-scoped wrapper, not the plain host context.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.flightdetector.ui.SettingsFragment;

import app.flightmap.BackNavigable;
import checks.Preconditions;
import hiltcomponents.ComponentHolder;
import hiltflags.FragmentGetContextFix;
import hiltlifecycle.DefaultViewModelFactories;
import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextWrapper;

public abstract class SettingsFragmentBase extends BackNavigable implements ComponentHolder {
    public FragmentContextWrapper contextWrapper;
    /**
     * Comes from the context-fix flag at wrapper creation. If true, the wrapper is still returned
     * after the base context becomes null.
     */
    public boolean contextWrapperReady;
    /**
     * Declared volatile so a thread passing the first null check sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained through this fragment use the injection factory, which wraps the
        // normal default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Re-checked inside the lock, so concurrent first callers end up sharing one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Created once from the base context at that time and never rebuilt.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for another activity, which means the fragment was
        // kept across a new host. With no wrapper yet the check passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initializeContextWrapper();
        if (!injected) {
            // Marked before getting the component, which keeps injection from repeating when both
            // attach overloads are called.
            injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper made from the inflater and this fragment, so
        // inflated views use the fragment-scoped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
