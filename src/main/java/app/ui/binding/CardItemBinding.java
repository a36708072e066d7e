/*
 * Holds direct references to the views of a card row, so callers can reach each one without
 * searching the view tree again. Two constructors fill the same sixteen final fields. They take
 * the arguments in different orders and with different concrete view types. For example, the
 * second takes a SwitchCompat for extraText and a ConstraintLayout for firstDivider. No inflation
 * or lookup happens here: callers must find every view themselves and pass it in, and the @NonNull
 * markers state that none may be null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView artistText;

  /**
   * Declared as plain View because the first constructor passes a TextView here and the second a
   * ConstraintLayout.
   */
  @NonNull
  public final View firstDivider;

  /**
   * The first constructor supplies a SeekBar and the second a CardView, so only View members can
   * be relied on.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final ImageFilterView filterImage;

  /**
   * Holds either a TextView or a SwitchCompat, which is a TextView subclass; toggle behaviour
   * needs a cast and only applies to the second constructor's input.
   */
  @NonNull
  public final TextView extraText;

  /**
   * Parameter order differs from the second constructor's, so a call site must match the exact
   * signature it targets; swapping two same-typed arguments compiles but binds the wrong views.
   */
  public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull CardView cardView, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView durationText, @NonNull TextView artistText,
      @NonNull TextView firstDivider, @NonNull SeekBar secondDivider, @NonNull View thirdDivider,
      @NonNull TextView fourthDivider, @NonNull TextView fifthDivider, @NonNull TextView sixthDivider,
      @NonNull ImageFilterView filterImage, @NonNull TextView extraText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.artistText = artistText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.filterImage = filterImage;
    this.extraText = extraText;
  }
  
  /**
   * Several dividers arrive as CardView here, with one ConstraintLayout, and each is stored under
   * its wider declared field type.
   */
  public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull ImageFilterView filterImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CardView cardView, @NonNull CardView secondDivider, @NonNull TextView timeText,
      @NonNull TextView durationText, @NonNull CardView thirdDivider, @NonNull CardView fourthDivider,
      @NonNull CardView fifthDivider, @NonNull ConstraintLayout firstDivider, @NonNull CardView sixthDivider,
      @NonNull SwitchCompat extraText, @NonNull TextView artistText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.filterImage = filterImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.secondDivider = secondDivider;
    this.timeText = timeText;
    this.durationText = durationText;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.firstDivider = firstDivider;
    this.sixthDivider = sixthDivider;
    this.extraText = extraText;
    this.artistText = artistText;
  }
}
