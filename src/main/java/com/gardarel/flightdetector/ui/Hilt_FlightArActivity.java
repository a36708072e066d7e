/*
 * Lazily builds and caches this activity's component. getComponentManager creates one
 * ComponentManager under a lock, and generatedComponent asks it for the component. The constructor
 * registers an ActivityInjector of kind 0 to run once a context is available.
 */
package com.gardarel.flightdetector.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.flight.coroutines.ActivityInjector;
import components.ComponentManager;
import generated.GeneratedComponentSource;

/** Hilt base of the @AndroidEntryPoint FlightArActivity, as for MainActivity (ActivityInjector kind 0 uses it). */
public abstract class Hilt_FlightArActivity extends AppCompatActivity implements GeneratedComponentSource {
  /**
   * Volatile, so the unlocked first check sees a manager written by another thread.
   */
  public volatile ComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FlightArActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 0));
  }

  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock, so racing callers create only one manager.
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The app's own view-model factory, as in Hilt_MainActivity.
    return new K7.f_2(new O7.b_2(), super.getDefaultViewModelProviderFactory(), getApplicationContext());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().component();
  }
}
