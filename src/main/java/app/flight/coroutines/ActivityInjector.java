/*
 * Acts as the context-available listener for several activities, picking its work from the integer
 * kind fixed at construction. Kind 1 wires the AppCompat delegate to the activity. Kinds 0 and 2,
 * and any other value, cast the held activity to a Hilt base class and run a one-time injection
 * step guarded by that activity's injected flag. Every branch casts the activity, so the kind
 * passed in must match the activity's real class or a ClassCastException follows.
 */
package app.flight.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.injectors.MainActivity_GeneratedInjector;
import app.injectors.TermsActivity_GeneratedInjector;
import com.gardarel.flightdetector.activities.Hilt_MainActivity;
import com.gardarel.flightdetector.activities.Hilt_TermsActivity;
import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.activities.TermsActivity;
import com.gardarel.flightdetector.ui.FlightArActivity;
import com.gardarel.flightdetector.ui.Hilt_FlightArActivity;

public final class ActivityInjector implements OnContextAvailableListener {
  public final int kind;
  public final AppCompatActivity activity;

  public ActivityInjector(AppCompatActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
  @Override
  public final void onContextAvailable(Context context) {
    // Kind 0 handles the AR activity, 1 the AppCompat delegate setup, 2 the main activity, and
    // every other value the terms activity.
    switch(kind) {
      case 0: {
        Hilt_FlightArActivity hiltFlightArActivity = (Hilt_FlightArActivity)this.activity;
        // The flag is set before the component is fetched, so a repeated context-available
        // callback skips this block.
        if (!hiltFlightArActivity.injected) {
          hiltFlightArActivity.injected = true;
          // nothing is injected; only the component and activity types are checked
          ArActivity_GeneratedInjector injector = (ArActivity_GeneratedInjector)hiltFlightArActivity.generatedComponent();
          FlightArActivity flightArActivity = (FlightArActivity)hiltFlightArActivity;
        }
        return;
      }
      case 1: {
        AppCompatActivity activity = this.activity;
        AppCompatDelegate delegate = activity.getDelegate();
        // installViewFactory must run before the delegate's onCreate so that views inflated
        // afterwards go through AppCompat's factory.
        delegate.installViewFactory();
        // Consuming the state saved under "androidx:appcompat" removes it from the registry, so it
        // is read at most once per restore and is null when nothing was saved.
        delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        return;
      }
      case 2: {
        Hilt_MainActivity hiltMainActivity = (Hilt_MainActivity)this.activity;
        if (!hiltMainActivity.injected) {
          hiltMainActivity.injected = true;
          MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector)hiltMainActivity.generatedComponent();
          MainActivity mainActivity = (MainActivity)hiltMainActivity;
        }
        return;
      }
      default: {
        Hilt_TermsActivity hiltTermsActivity = (Hilt_TermsActivity)this.activity;
        if (!hiltTermsActivity.injected) {
          hiltTermsActivity.injected = true;
          TermsActivity_GeneratedInjector injector = (TermsActivity_GeneratedInjector)hiltTermsActivity.generatedComponent();
          TermsActivity termsActivity = (TermsActivity)hiltTermsActivity;
        }
      }
    }
  }
}
