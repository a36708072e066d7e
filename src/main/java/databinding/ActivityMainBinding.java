/*
 * Wraps the main activity's root FrameLayout and looks up its one child, the navigation host
 * container, once, when the binding is built; inflate creates the view tree and bind wraps an
 * existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.activity_main. */
public final class ActivityMainBinding {
  public final FrameLayout rootView;
  public final FragmentContainerView navHostFragmentActivityBank;

  private ActivityMainBinding(FrameLayout rootView) {
    this.rootView = rootView;
    navHostFragmentActivityBank = rootView.findViewById(R.id.nav_host_fragment_activity_bank);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root; attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    return new ActivityMainBinding((FrameLayout) rootView);
  }
}
