/*
 * Binds the playback time sheet: the private constructor looks up seven option views, two text
 * views and two buttons once, then fills three more name sets that copy those references. Setting
 * a listener or text through tv1h therefore acts on the same view as option2 or secondOption.
 * Instances come from inflate, which builds the tree, or from bind, which wraps an existing root.
 * No presence check is made; each field holds whatever findViewById returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.playback_dialog, the playback time sheet; the second names are the same views under the names the helpers use. */
public final class PlaybackDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option4;

  @NonNull
  public final TextView option8;

  @NonNull
  public final TextView option16;

  @NonNull
  public final TextView option32;

  @NonNull
  public final TextView option64;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  @NonNull
  public final TextView thirdOption;

  @NonNull
  public final TextView fourthOption;

  @NonNull
  public final TextView fifthOption;

  @NonNull
  public final TextView sixthOption;

  @NonNull
  public final TextView seventhOption;

  @NonNull
  public final TextView tv15m;

  @NonNull
  public final TextView tv1h;

  @NonNull
  public final TextView tv2h;

  @NonNull
  public final TextView tv6h;

  @NonNull
  public final TextView tv1d;

  @NonNull
  public final TextView tv2d;

  @NonNull
  public final TextView tv1w;

  @NonNull
  public final Button btnpicker;

  @NonNull
  public final Button btncancel;

  @NonNull
  public final TextView btndate;

  @NonNull
  public final TextView btntime;

  /**
   * The eleven lookups must come before the alias lines, because every alias reads one of the
   * fields just assigned.
   */
  private PlaybackDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.option1 = rootView.findViewById(R.id.option1);
    this.option2 = rootView.findViewById(R.id.option2);
    this.option4 = rootView.findViewById(R.id.option4);
    this.option8 = rootView.findViewById(R.id.option8);
    this.option16 = rootView.findViewById(R.id.option16);
    this.option32 = rootView.findViewById(R.id.option32);
    this.option64 = rootView.findViewById(R.id.option64);
    this.dateText = rootView.findViewById(R.id.dateText);
    this.timeText = rootView.findViewById(R.id.timeText);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    // firstOption to seventhOption map option1, option2, option4, option8, option16, option32 and
    // option64 in that order. The n-th alias is therefore the option numbered 2 to the power n−1;
    // for example fifthOption is option16, since 2^4 is 16.
    this.firstOption = this.option1;
    this.secondOption = this.option2;
    this.thirdOption = this.option4;
    this.fourthOption = this.option8;
    this.fifthOption = this.option16;
    this.sixthOption = this.option32;
    this.seventhOption = this.option64;
    // tv15m through tv1w follow the same order, so tv15m is option1, tv1d is option16 and tv1w is
    // option64.
    this.tv15m = this.option1;
    this.tv1h = this.option2;
    this.tv2h = this.option4;
    this.tv6h = this.option8;
    this.tv1d = this.option16;
    this.tv2d = this.option32;
    this.tv1w = this.option64;
    // btnpicker and btncancel are the confirm and cancel Buttons. btndate and btntime are the
    // dateText and timeText TextViews, despite the shared btn prefix.
    this.btnpicker = this.confirmButton;
    this.btncancel = this.cancelButton;
    this.btndate = this.dateText;
    this.btntime = this.timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.playback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackDialogBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout or a subclass.
    return new PlaybackDialogBinding((ConstraintLayout) rootView);
  }
}
