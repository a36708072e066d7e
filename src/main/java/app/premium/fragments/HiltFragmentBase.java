/*
 * Supplies a fragment's dependency-injection plumbing: a lazily created component, a wrapped
 * Context and a one-time injection step. On attach, initContext wraps the base context in a
 * FragmentContextWrapper, and then the first attach fetches the component through
 * generatedComponent and performs the injection casts. getContext and onGetLayoutInflater then
 * hand out that wrapper instead of the raw context. The component holder is shared across threads
 * through a volatile field and a lock object, with double-checked creation.
 */
package app.premium.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;
import contexts.ContextUtils;
import di.ComponentHolder;
import di.FragmentContextWrapper;
import app.flightmap.BackNavigable;
import trace.ExecutorTrace;
import util.Checks;

import com.gardarel.flightdetector.ui.premium.ShoppingPremium;

public abstract class HiltFragmentBase extends BackNavigable implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a holder published by
     * another thread; it is created at most once, under componentLock.
     */
    public volatile ComponentHolder         componentHolder;
    public          boolean injected;
    public final    Object    componentLock = new Object();
    public          boolean contextReady;
    public FragmentContextWrapper hiltContext;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so this returns null unless contextReady was set
        // during an earlier attach; in that case the stored wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            initContext();
            return this.hiltContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ExecutorTrace.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }

            }
        }
        return this.componentHolder.generatedComponent();
    }

    public final void initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            // Stores ContextUtils.isHiltContext for the base context; when true, getContext keeps
            // returning the wrapper even after the base context becomes null.
            this.contextReady = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.hiltContext;
        // The stored wrapper is tied to the first activity, so attaching to a different activity
        // fails this state check.
        Checks.checkState(
                contextWrapper == null || ComponentHolder.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            // Check the component and fragment types; there is nothing to inject.
            ShoppingPremiumInjector injector = (ShoppingPremiumInjector) this.generatedComponent();
            ShoppingPremium shoppingPremium = (ShoppingPremium) this;
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // Check the component and fragment types; there is nothing to inject.
            ShoppingPremiumInjector injector = (ShoppingPremiumInjector) this.generatedComponent();
            ShoppingPremium shoppingPremium = (ShoppingPremium) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so views inflated for this fragment see the
        // fragment's component context rather than the activity's.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
