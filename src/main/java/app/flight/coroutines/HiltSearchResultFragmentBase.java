/*
 * Abstract base for SearchResultFragment that wraps the fragment context in an L7.h_2 and creates
 * its L7.f_2 component manager only when first needed. Both onAttach overloads and getContext go
 * through findManagedComponent. The first attach to run casts the result of i() to
 * SearchResultFragmentEntryPoint and marks injected, so the lookup never repeats.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.flightmap.BackNavigable;
import com.gardarel.flightdetector.ui.SearchResultFragment;

public abstract class HiltSearchResultFragmentBase extends BackNavigable implements N7.b_2 {
   public L7.h_2 componentContext;
   public final Object componentLock = new Object();
   public boolean contextInitialized;
   public boolean injected = false;
   public volatile L7.f_2 componentManager;

   public final Context getContext() {
      // Null is returned only with no base context and contextInitialized false; for example, once
      // the fragment is detached and contextInitialized is true, the earlier wrapper is still
      // returned.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.findManagedComponent();
      return this.componentContext;
   }

   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return H.h_2.t(this, super.getDefaultViewModelProviderFactory());
   }

   public final Object i() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // The inner test under componentLock keeps two racing first calls from building two
            // managers.
            if (this.componentManager == null) {
               this.componentManager = new L7.f_2(this);
            }
         }
      }

      return this.componentManager.i();
   }

   public final void findManagedComponent() {
      if (this.componentContext == null) {
         this.componentContext = new L7.h_2(super.getContext(), this);
         this.contextInitialized = c9.b_2.r(super.getContext());
      }
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      L7.h_2 wrapper = this.componentContext;
      m2.a.e(wrapper == null || L7.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.findManagedComponent();
      if (!this.injected) {
         this.injected = true;
         ((SearchResultFragmentEntryPoint)this.i()).getClass();
         SearchResultFragment fragment = (SearchResultFragment) this;
      }
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.findManagedComponent();
      // The Context overload makes no context check, but it shares the injected flag with the
      // Activity overload, so whichever runs first does the cast.
      if (!this.injected) {
         this.injected = true;
         ((SearchResultFragmentEntryPoint)this.i()).getClass();
         SearchResultFragment fragment = (SearchResultFragment) this;
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new L7.h_2(inflater, this));
   }
}
