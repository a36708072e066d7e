/*
 * Abstract fragment base that provides InfoFragment2 with a wrapped context and a generated
 * component. ContextHolder and ComponentHolder are each created once, on first need, and then
 * reused; the component holder is created under componentLock. Both onAttach overloads call
 * initContext and then, once only, cast the component to InfoFragment2EntryPoint and the fragment
 * to InfoFragment2. The injected flag is shared between the two overloads.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.flightmap.BackNavigable;

public abstract class HiltPlainFragmentBase extends BackNavigable implements components.GeneratedComponentManager {
   /**
    * Volatile because generatedComponent checks this field outside the lock before creating it
    * inside.
    */
   public volatile managers.ComponentHolder generatedComponentManager;
   public managers.ContextHolder componentContext;
   public boolean contextReady;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Null is possible only before attach; once contextReady is true, the wrapper is returned
      // even without a base context.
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
      // Guarded so that repeated attaches or getContext calls keep the first holder and the
      // contextReady value computed with it.
      if (componentContext == null) {
         componentContext = new managers.ContextHolder(super.getContext(), this);
         contextReady = fixes.ContextUtils.isWrapped(super.getContext());
      }
   }

   @Override
   public final void onAttach(final Activity activity) {
      super.onAttach(activity);
      // Passes when no holder exists yet or when the holder's activity is the one now attaching.
      checks.Checks.check(componentContext == null || managers.ComponentHolder.activityOf(componentContext) == activity,
                      "onAttach called multiple times with different Context! Hilt Fragments should"
                          + " not be retained.");
      initContext();
      // Resolve the component only once, on the first attach.
      if (!injected) {
         injected = true;
         InfoFragment2EntryPoint entryPoint = ((InfoFragment2EntryPoint) generatedComponent());
         InfoFragment2 uncheckedFragment = ((InfoFragment2) this);
      }
   }

   @Override
   public final void onAttach(final Context context) {
      super.onAttach(context);
      initContext();
      if (!injected) {
         injected = true;
         InfoFragment2EntryPoint entryPoint = ((InfoFragment2EntryPoint) generatedComponent());
         // The cast fails with ClassCastException unless this object is an InfoFragment2.
         InfoFragment2 uncheckedFragment = ((InfoFragment2) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new managers.ContextHolder(inflater, this));
   }

}
