/*
 * Base fragment that supplies the flight detail fragment with a wrapped, component-aware context
 * and a component created on first request. The wrapper is built once by ensureComponentManager,
 * on whichever of getContext, onAttach or onGetLayoutInflater runs first with a parent context.
 * The component manager is guarded by a lock and a volatile field, and injectionDone makes the
 * component step run only on the first attach.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.flightmap.BackNavigable;
import app.checks.StateChecks;
import app.components.GeneratedComponentOwner;
import app.contextfix.ContextUtils;
import app.factories.ExecutorTrace;
import app.managers.ComponentContextWrapper;
import app.managers.ComponentManager;
import com.gardarel.flightdetector.ui.FlightDetailFragment;

public abstract class HiltFlightDetailFragment extends BackNavigable
    implements GeneratedComponentOwner {
  /**
   * Wrapper context built from the parent context on first need and reused afterwards.
   */
  public ComponentContextWrapper componentManager;
  public volatile ComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean contextInitialized;
  /**
   * Flips to true on the first attach through either overload and stays true for the life of the
   * instance.
   */
  public boolean injectionDone = false;

  @Override
  public final Context getContext() {
    // A detached fragment yields null unless the context-fix flag was set when the wrapper was
    // made.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ExecutorTrace.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second check stops two threads that both saw null from each building one.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new ComponentManager(this);
        }
      }
    }
    return componentHolder.getComponent();
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new ComponentContextWrapper(super.getContext(), this);
      // Captured only when the wrapper is first created.
      contextInitialized = ContextUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper componentContextWrapper = componentManager;
    // Rejects a second attach to a different activity than the one the current wrapper was built
    // from.
    StateChecks.checkState(
        (componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      // nothing is injected; only the component and fragment types are checked
      FlightDetailComponent component = (FlightDetailComponent) this.generatedComponent();
      FlightDetailFragment fragment = (FlightDetailFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload skips the same-activity check that the Activity overload performs.
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      FlightDetailComponent component = (FlightDetailComponent) this.generatedComponent();
      FlightDetailFragment fragment = (FlightDetailFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapper as their context instead of the plain parent context.
    return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
  }
}
