/*
 * Bundles the cockpit sheet's close text, cockpit image and cockpit video with their root
 * ConstraintLayout; nothing here inflates or looks up views, so the caller finds each one and
 * passes it in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of R.layout.animation_layout, the cockpit video sheet; built by FlightDetailClickListener. */
public final class AnimationLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView cockpitContainer;

  @NonNull
  public final VideoView cockpitVideo;

  public AnimationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView cockpitContainer, @NonNull VideoView cockpitVideo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cockpitContainer = cockpitContainer;
    this.cockpitVideo = cockpitVideo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
