/*
 * Binds the saved screen and implements ViewBinding, so code written against that interface can
 * call getRoot. bind casts the root to ConstraintLayout and passes five unchecked lookups to the
 * private constructor. The constructor also stores the tab bar, pager and ad container a second
 * time under alias names. Aliases and originals are the same objects, so configuring tabs also
 * configures tabLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.gardarel.flightdetector.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for R.layout.fragment_saved, the saved flights/airports/airlines screen. */
public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabs;

  /** The same tab bar as tabs (SavedTabsSetup's name). */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  /** The same pager and ad container under the names LanguageSelectCallback kind 2 reads. */
  public final ViewPager2 pager;
  public final ConstraintLayout container;

  private FragmentSavedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout adContainer,
      @NonNull FrameLayout adFrame) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabs = tabs;
    // Set from the parameter rather than a second lookup, so both names always refer to one
    // TabLayout.
    this.tabLayout = tabs;
    this.viewPager = viewPager;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.pager = viewPager;
    this.container = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView then attaches when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor: back button, tabs, pager, ad container, ad frame.
    // None is checked for null, and a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new FragmentSavedBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.tabs),
        rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.adContainer),
        rootView.findViewById(R.id.adFrame));
  }
}
