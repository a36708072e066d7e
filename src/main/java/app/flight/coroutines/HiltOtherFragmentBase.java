/*
 * Abstract fragment base that supplies a wrapped context and a lazily created component to
 * NearbyFragment. The first call of initContext builds the ContextHolder, and getContext,
 * onGetLayoutInflater and attach all reuse it. generatedComponent guards creation of the
 * ComponentHolder with componentLock. On the first attach, through either overload, the component
 * is cast to GeneratedEntryPoint and the fragment to NearbyFragment, and injected then blocks a
 * second pass.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flightmap.BackNavigable;

public abstract class HiltOtherFragmentBase extends BackNavigable implements components.GeneratedComponentManager {
   /**
    * The volatile field and componentLock together let generatedComponent build exactly one holder
    * even when several threads call it.
    */
   public volatile managers.ComponentHolder generatedComponentManager;
   public managers.ContextHolder componentContext;
   public boolean contextReady;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Returns null only when both the base context is missing and initContext has never marked
      // contextReady.
      if (super.getContext() == null && !contextReady) {
         return null;
      }
      initContext();
      return componentContext;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return factories.ExecutorTrace.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      if (generatedComponentManager == null) {
         synchronized (componentLock) {
            if (generatedComponentManager == null) {
               generatedComponentManager = new managers.ComponentHolder(this);
            }
         }
      }
      return generatedComponentManager.generatedComponent();
   }

   public final void initContext() {
      if (componentContext == null) {
         componentContext = new managers.ContextHolder(super.getContext(), this);
         contextReady = fixes.ContextUtils.isWrapped(super.getContext());
      }
   }

   @Override
   public final void onAttach(final Activity activity) {
      super.onAttach(activity);
      // Checked after super.onAttach and before initContext, so reattaching to another activity is
      // reported while the earlier holder is still in place.
      checks.Checks.check(componentContext == null || managers.ComponentHolder.activityOf(componentContext) == activity,
                      "onAttach called multiple times with different Context! Hilt Fragments should"
                          + " not be retained.");
      initContext();
      // Resolve the component only once, on the first attach.
      if (!injected) {
         injected = true;
         GeneratedEntryPoint entryPoint = ((GeneratedEntryPoint) generatedComponent());
         NearbyFragment uncheckedFragment = ((NearbyFragment) this);
      }
   }

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      initContext();
      // Unlike the Activity overload, this path runs no activity check and goes straight to
      // initContext and the one-time resolution.
      if (!injected) {
         injected = true;
         GeneratedEntryPoint entryPoint = ((GeneratedEntryPoint) generatedComponent());
         // Throws ClassCastException if the concrete subclass is not NearbyFragment.
         NearbyFragment uncheckedFragment = ((NearbyFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new managers.ContextHolder(inflater, this));
   }

}
