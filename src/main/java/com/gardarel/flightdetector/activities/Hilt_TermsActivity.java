/*
 * Same component wiring as the main activity's base, but its constructor passes code 3 to
 * ActivityInjector. A lazily created ComponentManager backs generatedComponent and the state
 * holder. The view-model factory combines the default factory with the entry point's builder and
 * keys. Creation extras are attached to the holder in onCreate and released in onDestroy.
 */
package com.gardarel.flightdetector.activities;

import K7.f_2;

import O7.b_2;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManager;

import entrypoints.ViewModelComponentProvider;

import generated.GeneratedComponentSource;

import holders.ViewModelComponents;

import java.util.Objects;

import app.flight.coroutines.ActivityInjector;

import components.SavedStateHandleHolder;

import utils.ListUtils;

import viewmodel.ViewModelEntryPoint;

public abstract class Hilt_TermsActivity extends AppCompatActivity implements GeneratedComponentSource {
  /**
   * Read outside the lock, so volatile is needed for a safe double-checked publish.
   */
  public volatile ComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelComponent;

  public Hilt_TermsActivity() {
    // Runs once a context is available, which happens inside super.onCreate.
    addOnContextAvailableListener(new ActivityInjector(this, 3));
  }

  /**
   * Two checks: a fast unlocked one, then one under componentManagerLock so only a single manager
   * is ever assigned.
   */
  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory =
        super.getDefaultViewModelProviderFactory();
    ViewModelComponents components =
        ((ViewModelComponentProvider) ListUtils.entryPoint(ViewModelEntryPoint.class, this)).build();
    // Rejects a null default factory before it reaches f_2.
    Objects.requireNonNull(defaultViewModelProviderFactory);
    Object builder = components.builder;
    b_2 keys = (b_2) components.keys;
    return new f_2(keys, defaultViewModelProviderFactory, builder);
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on demand, so calling this before onCreate still works.
    return getComponentManager().component();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The state holder only exists when the application provides the components.
    if (getApplication() instanceof GeneratedComponentSource) {
      SavedStateHandleHolder holder = getComponentManager().getStateHolder();
      viewModelComponent = holder;
      // Extras are set only when absent, so earlier values are never overwritten.
      if (holder.extras == null) {
        holder.extras = (CreationExtras) getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = viewModelComponent;
    // Remains null if the application was not a GeneratedComponentSource.
    if (holder != null) {
      holder.extras = null;
    }
  }
}
