/*
 * Inflates the item_saved_flight layout and gathers references to its child views into one object.
 * The two-argument inflate builds the view tree unattached and looks up each required child
 * through ViewFinder.findChildViewById in a fixed order. The first lookup that returns null ends
 * the search, and a NullPointerException carrying that id's resource name is thrown. When every
 * view is present, the second constructor stores them and the binding is returned. The
 * three-argument inflate wraps this and attaches the root only on request, while getRoot and
 * getActionButton hand out the stored root and spacer views.
 */
package app.ui.binding;

import com.gardarel.flightdetector.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import util.ViewFinder;

public final class ShimmerItemBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Returned by getActionButton; inflate fills it from R.id.tfDivider, while the first constructor
   * takes a Button here.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * Declared as View because the constructors pass either a ConstraintLayout or a
   * constraint-layout Group.
   */
  @NonNull
  public final View groupView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View progressView;

  /**
   * Filled by inflate from R.id.sfTitleText rather than from an id in the shRow series, so a
   * layout change to that id affects this field.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final View actionView;

  @NonNull
  public final ImageView artworkImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Not called by inflate; it accepts Button, RecyclerView and ImageFilterView arguments for
   * several fields and stores each under the wider declared type.
   */
  public ShimmerItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button spacerView,
      @NonNull Button titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout groupView, @NonNull TextView timeText,
      @NonNull ConstraintLayout progressView, @NonNull TextView durationText,
      @NonNull TextView artistText, @NonNull RecyclerView actionView, @NonNull ImageView artworkImage,
      @NonNull ConstraintLayout overlayView, @NonNull Button extraText,
      @NonNull ImageFilterView bottomView, @NonNull TextView ratingText, @NonNull TextView countText,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView dateText) {
    this.rootLayout = rootLayout;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.groupView = groupView;
    this.timeText = timeText;
    this.progressView = progressView;
    this.durationText = durationText;
    this.artistText = artistText;
    this.actionView = actionView;
    this.artworkImage = artworkImage;
    this.overlayView = overlayView;
    this.extraText = extraText;
    this.bottomView = bottomView;
    this.ratingText = ratingText;
    this.countText = countText;
    this.shimmerLayout = shimmerLayout;
    this.dateText = dateText;
  }

  /**
   * The constructor inflate calls; its parameter order matches that call, not the field
   * declaration order, so the two must be changed together.
   */
  public ShimmerItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView subtitleText,
      @NonNull Group groupView, @NonNull TextView timeText, @NonNull View progressView,
      @NonNull TextView durationText, @NonNull TextView artistText, @NonNull TextView ratingText,
      @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView overlayView,
      @NonNull ImageView iconImage, @NonNull View spacerView, @NonNull ImageView artworkImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView extraText, @NonNull TextView actionView, @NonNull TextView bottomView) {
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.groupView = groupView;
    this.timeText = timeText;
    this.progressView = progressView;
    this.durationText = durationText;
    this.artistText = artistText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.dateText = dateText;
    this.overlayView = overlayView;
    this.iconImage = iconImage;
    this.spacerView = spacerView;
    this.artworkImage = artworkImage;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.extraText = extraText;
    this.actionView = actionView;
    this.bottomView = bottomView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The root is cast to ConstraintLayout by inflate, so this is the top-level view of the
    // inflated layout.
    return rootLayout;
  }

  /** The row's action (remove) button. */
  @NonNull
  public View getActionButton() {
    // On the inflate path this is the view found under R.id.tfDivider.
    return spacerView;
  }

  /**
   * With attachToParent false the root stays unattached, but it was still inflated against parent,
   * so its layout params fit that container.
   */
  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    ShimmerItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Only runs after every required view was found, because the inner inflate throws before
      // returning if any is missing.
      parent.addView(binding.rootLayout);
    }
    return binding;
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view to it.
    View root = inflater.inflate(R.layout.item_saved_flight, parent, false);
    // Always holds the id of the lookup being tried, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labeled block past the return statement to the error
    // path below; only a full pass reaches the return.
    missingId: {
      id = R.id.shRowSubtitle;
      // Lookups run in this fixed order, so if several views are absent only the first one in this
      // sequence is reported. A view that exists but has another type throws ClassCastException
      // from the cast instead.
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(R.id.shRowSubtitle, root);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.shRowGroup;
      Group groupView = (Group) ViewFinder.findChildViewById(R.id.shRowGroup, root);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.shRowTime;
      TextView timeText = (TextView) ViewFinder.findChildViewById(R.id.shRowTime, root);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.shRowProgress;
      // No cast here, so any view type under this id is accepted.
      View progressView = ViewFinder.findChildViewById(R.id.shRowProgress, root);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sfTitleText;
      TextView durationText = (TextView) ViewFinder.findChildViewById(R.id.sfTitleText, root);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.shRowArtist;
      TextView artistText = (TextView) ViewFinder.findChildViewById(R.id.shRowArtist, root);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.shRowRating;
      TextView ratingText = (TextView) ViewFinder.findChildViewById(R.id.shRowRating, root);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.shRowCount;
      TextView countText = (TextView) ViewFinder.findChildViewById(R.id.shRowCount, root);
      if (countText == null) {
        break missingId;
      }

      id = R.id.shRowDate;
      TextView dateText = (TextView) ViewFinder.findChildViewById(R.id.shRowDate, root);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shRowOverlay;
      TextView overlayView = (TextView) ViewFinder.findChildViewById(R.id.shRowOverlay, root);
      if (overlayView == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.tfProgress;
      if ((ImageView) ViewFinder.findChildViewById(R.id.tfProgress, root) == null) {
        break missingId;
      }

      id = R.id.shRowIcon;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(R.id.shRowIcon, root);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tfDivider;
      // This view becomes spacerView and therefore what getActionButton returns.
      View spacerView = ViewFinder.findChildViewById(R.id.tfDivider, root);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.shRowArtwork;
      ImageView artworkImage = (ImageView) ViewFinder.findChildViewById(R.id.shRowArtwork, root);
      if (artworkImage == null) {
        break missingId;
      }

      id = R.id.sfShimmer;
      ShimmerFrameLayout shimmerLayout =
          (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.sfShimmer, root);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shRowTitle;
      TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.shRowTitle, root);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shRowExtra;
      TextView extraText = (TextView) ViewFinder.findChildViewById(R.id.shRowExtra, root);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.shRowAction;
      TextView actionView = (TextView) ViewFinder.findChildViewById(R.id.shRowAction, root);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.shRowBottom;
      TextView bottomView = (TextView) ViewFinder.findChildViewById(R.id.shRowBottom, root);
      if (bottomView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new ShimmerItemBinding((ConstraintLayout) root, subtitleText, groupView, timeText,
          progressView, durationText, artistText, ratingText, countText, dateText, overlayView,
          iconImage, spacerView, artworkImage, shimmerLayout, titleText, extraText, actionView,
          bottomView);
    }
    // Example: if shRowTime is absent, the break leaves id equal to R.id.shRowTime, and
    // getResourceName expands it to its package:type/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    // Thrown during inflation, so a layout lacking any required view fails before a partly filled
    // binding can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
