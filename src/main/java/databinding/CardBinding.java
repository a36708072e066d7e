/*
 * Holds the main screen's views in public mutable fields that stay null until they are assigned
 * from outside; only kind is fixed, by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of the main screen layout (R.layout 2131558502), filled in by MainFragment.onCreateView after it has looked
 * each one up.
 */
public final class CardBinding {
  public final int kind;
  public FrameLayout frameLayout;
  public BottomNavigationView bottomNav;
  public ConstraintLayout adLayout;
  public FrameLayout fragmentContainer;
  public ImageView iconLeft;
  public ImageView iconRight;
  public TextView titleText;
  public ConstraintLayout searchButton;
  public View lineView;
  public View divider;
  public ImageView iconTop;
  public TextView subtitleText;

  public CardBinding(int kind) {
    this.kind = kind;
  }

  /** The bottom bar, the ad frame and the subtitle under the names some handlers use. */
  public BottomNavigationView getBottomNavigation() {
    return bottomNav;
  }

  /**
   * The ad frame is the frameLayout field, not adLayout, and the distance text is subtitleText;
   * like getBottomNavigation, these return null until those fields are set.
   */
  public FrameLayout getAdFrame() {
    return frameLayout;
  }

  public TextView getDistanceText() {
    return subtitleText;
  }
}
