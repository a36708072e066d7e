/*
 * Abstract fragment base that replaces the host context with a lazily built ContextHolder and
 * keeps a lazily built ComponentHolder. getContext, onGetLayoutInflater and both onAttach
 * overloads go through initContext, so the wrapper exists before views or dependencies need it.
 * generatedComponent creates its holder under a lock. On the first attach only, the component is
 * cast to MapFragmentEntryPoint and the fragment to MapFragment, and the injected flag stops later
 * attaches from repeating this.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flightmap.BackNavigable;
import com.gardarel.flightdetector.ui.MapFragment;

public abstract class HiltMapFragmentBase extends BackNavigable implements components.GeneratedComponentManager {
   /**
    * Volatile so that the double-checked creation in generatedComponent gives other threads a
    * fully built holder and never a half-constructed one.
    */
   public volatile managers.ComponentHolder generatedComponentManager;
   public managers.ContextHolder componentContext;
   public boolean contextReady;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Null comes back only when there is no base context and contextReady is false. Otherwise
      // the ContextHolder is built if needed and returned, including after detach once
      // contextReady is true.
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
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // The condition holds on the first attach, when no ContextHolder exists yet, or when the
      // existing holder belongs to this same activity.
      checks.Checks.check(componentContext == null || managers.ComponentHolder.activityOf(componentContext) == activity,
                      "onAttach called multiple times with different Context! Hilt Fragments should"
                          + " not be retained.");
      initContext();
      // Resolve the component only once, on the first attach.
      if (!injected) {
         injected = true;
         MapFragmentEntryPoint entryPoint = ((MapFragmentEntryPoint) generatedComponent());
         MapFragment uncheckedFragment = ((MapFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      if (!injected) {
         injected = true;
         MapFragmentEntryPoint entryPoint = ((MapFragmentEntryPoint) generatedComponent());
         MapFragment uncheckedFragment = ((MapFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get a new ContextHolder wrapping this inflater as their
      // context.
      return inflater.cloneInContext(new managers.ContextHolder(inflater, this));
   }

}
