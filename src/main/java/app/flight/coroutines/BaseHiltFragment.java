/*
 * Connects a fragment to Hilt by hand: it wraps the host context in a
 * ViewComponentManager.FragmentContextWrapper, builds a FragmentComponentManager lazily for
 * generatedComponent, and runs a one-time inject step from either onAttach overload. getContext,
 * both onAttach overloads and setupComponentContext share the cached componentContext and the
 * injected flag, while generatedComponent and inject share componentManager. Every public method
 * is final, so subclasses cannot change this wiring.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.flightmap.BackNavigable;

import com.gardarel.flightdetector.ui.ViewRouteFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BackNavigable implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected;
    /**
     * Written once under componentLock; volatile so that the unlocked null check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final Context getContext() {
        // Returns null only while there is no host context and the injected flag set in
        // setupComponentContext is false; otherwise it returns the cached wrapper, building it on
        // first use.
        if (super.getContext() == null && !injected) {
            return null;
        }
        setupComponentContext();
        return componentContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's DefaultViewModelFactories this fragment and the superclass factory; the
        // factory it returns is the default one ViewModelProvider uses for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void setupComponentContext() {
        // Only the first call builds the wrapper; later calls keep it, so it stays bound to the
        // first host context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            // The result of this library check decides whether getContext returns null while the
            // fragment is detached.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens if the fragment is retained and attached again; the check comes first because
        // setupComponentContext never replaces an existing wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    private void inject() {
        // Repeated attaches reach this point more than once, so the flag makes the step run a
        // single time.
        if (injectionDone) return;
        injectionDone = true;
        // The component must implement ViewRouteFragmentInjector and the subclass must be a
        // ViewRouteFragment, or these casts throw ClassCastException.
        ViewRouteFragmentInjector injector = (ViewRouteFragmentInjector) generatedComponent();
        ViewRouteFragment fragment = (ViewRouteFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final var layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper around the inflater rather than the cached componentContext, so views
        // inflated through the cloned inflater get a Hilt-aware context.
        final var componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(
                layoutInflater,
                this);
        return layoutInflater.cloneInContext(componentContextWrapper);
    }
}
