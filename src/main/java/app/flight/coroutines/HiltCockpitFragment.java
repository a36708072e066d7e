/*
 * Base fragment that gives the cockpit fragment a component-aware context and a lazily built
 * component. getContext, both onAttach overloads and onGetLayoutInflater depend on
 * ensureComponentManager, which builds the wrapper context once from the parent context and then
 * reuses it. generatedComponent creates its manager with double-checked locking. The first attach
 * sets injectionDone, so later attaches skip the component step.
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
import com.gardarel.flightdetector.ui.CockpitFragment;

public abstract class HiltCockpitFragment extends BackNavigable
    implements GeneratedComponentOwner {
  /**
   * Component-aware wrapper around the parent context, created once by ensureComponentManager and
   * handed out by getContext.
   */
  public ComponentContextWrapper componentManager;
  public volatile ComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean contextInitialized;
  /**
   * Set on the first attach so the component is fetched only once per fragment instance.
   */
  public boolean injectionDone = false;

  @Override
  public final Context getContext() {
    // Returns null only while detached with the context-fix flag false; with the flag set, the
    // existing wrapper is still returned after detach.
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
    // componentHolder is volatile, so the unlocked first check sees a fully built manager and the
    // lock is taken only while none exists yet.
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
      // The flag is read once, when the wrapper is created, and is not refreshed on later
      // attaches.
      contextInitialized = ContextUtils.isContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper componentContextWrapper = componentManager;
    // On a repeated attach, the existing wrapper must resolve to the same activity, or checkState
    // fails with the message below.
    StateChecks.checkState(
        (componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      // nothing is injected; only the component and fragment types are checked
      CockpitComponent component = (CockpitComponent) this.generatedComponent();
      CockpitFragment fragment = (CockpitFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      CockpitComponent component = (CockpitComponent) this.generatedComponent();
      CockpitFragment fragment = (CockpitFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware context, so views inflated through this
    // fragment resolve against it.
    return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
  }
}
