/*
 * Base for the BrandPremium fragment that supplies its dependency component and wraps its context.
 * generatedComponent lazily creates a single ActivityComponentManager; each onAttach builds the
 * wrapping context and fetches the component once; getContext and onGetLayoutInflater then hand
 * out that wrapper instead of the host context.
 */
package app.premium.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.flightdetector.ui.premium.BrandPremium;

import app.flightmap.BackNavigable;

import checks.Preconditions;

import components.GeneratedComponentManager;

import managers.ActivityComponentManager;
import managers.ContextWrapper;

import support.ContextFix;

import tracing.ExecutorTrace;

public abstract class BrandPremiumFragmentBase extends BackNavigable implements GeneratedComponentManager {

    /**
     * Built lazily by initComponentContext and never reset here; null until the first attach or
     * getContext call with a host.
     */
    public ContextWrapper componentContext;

    public boolean componentInjected;
    /**
     * volatile so a thread reading it outside componentLock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BrandPremiumFragmentBase() {
        super();
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null unless componentInjected is true, in which case
        // the wrapper built earlier is still returned.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ExecutorTrace.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, so componentInjected is fixed from the context
        // present at that moment.
        if (componentContext == null) {
            componentContext = new ContextWrapper(super.getContext(), this);
            componentInjected = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a wrapper already exists and its activity differs from the one now attaching;
        // the first attach passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null
                        || ActivityComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        // injected is shared by both onAttach overloads, so the component is fetched at most once
        // even if both run.
        if (!injected) {
            injected = true;
            BrandPremiumInjector injector = (BrandPremiumInjector) generatedComponent();
            BrandPremium premium = (BrandPremium) this;
            // getClass dereferences the injector, so a null component throws NullPointerException;
            // the casts throw ClassCastException if the component or this fragment has another
            // type.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            BrandPremiumInjector injector = (BrandPremiumInjector) generatedComponent();
            BrandPremium premium = (BrandPremium) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a ContextWrapper built from the inflater and
        // this fragment.
        return layoutInflater.cloneInContext(
                new ContextWrapper(layoutInflater, this));
    }
}
