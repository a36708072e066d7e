/*
 * Abstract fragment base that wraps its context and resolves a generated component for
 * MarketingPremiumFragment. initContext builds the ContextHolder once and records contextReady,
 * and getContext, inflation and attach all depend on it. generatedComponent creates the
 * ComponentHolder lazily with double-checked locking. Whichever onAttach overload runs first
 * performs the one-time resolution: it casts the component to MarketingPremiumFragmentEntryPoint
 * and casts this fragment, and the shared injected flag prevents a repeat.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flightmap.BackNavigable;
import com.gardarel.flightdetector.ui.MarketingPremiumFragment;

public abstract class HiltMarketingPremiumFragmentBase extends BackNavigable implements components.GeneratedComponentManager {
   /**
    * Read without the lock on the fast path, so volatile is needed for a thread to see the holder
    * that another thread published.
    */
   public volatile managers.ComponentHolder generatedComponentManager;
   public managers.ContextHolder componentContext;
   public boolean contextReady;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Before any context exists and before contextReady is set, callers get null instead of a
      // wrapper around a null base context.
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
         // Computed from the same base context the holder was built from, and fixed after the
         // first call because the null check above skips later calls.
         contextReady = fixes.ContextUtils.isWrapped(super.getContext());
      }
   }

   @Override
   public final void onAttach(final Activity activity) {
      super.onAttach(activity);
      // Only a second attach to a different activity makes this false, because a retained fragment
      // would otherwise keep a holder bound to the old activity.
      checks.Checks.check(componentContext == null || managers.ComponentHolder.activityOf(componentContext) == activity,
                      "onAttach called multiple times with different Context! Hilt Fragments should"
                          + " not be retained.");
      initContext();
      // Resolve the component only once, on the first attach.
      if (!injected) {
         injected = true;
         MarketingPremiumFragmentEntryPoint entryPoint = ((MarketingPremiumFragmentEntryPoint) generatedComponent());
         MarketingPremiumFragment uncheckedFragment = ((MarketingPremiumFragment) this);
      }
   }

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      initContext();
      if (!injected) {
         injected = true;
         MarketingPremiumFragmentEntryPoint entryPoint = ((MarketingPremiumFragmentEntryPoint) generatedComponent());
         // This cast throws ClassCastException unless the concrete subclass is
         // MarketingPremiumFragment.
         MarketingPremiumFragment uncheckedFragment = ((MarketingPremiumFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new managers.ContextHolder(inflater, this));
   }

}
