/*
 * Binds the playback screen's views and exposes many of them under two or three field names that
 * point at the same objects. bind casts the root to a ConstraintLayout, and the private
 * constructor finds every view by id. It then copies the found references into the alias fields,
 * so reading loaderView, loadingView or B gives the same ShimmerFrameLayout. Because aliases share
 * instances, a visibility or text change made through one name shows through all of them. A fresh
 * inflate or bind builds a new set of references for a new tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_playback; the second names are the same views under the names the playback helpers use. */
public final class FragmentPlaybackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loaderView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout noInternetView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView timeSelector;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ConstraintLayout flightInfoPanel;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SeekBar progressSlider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View historyRefresh;

  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final TextView flightNumberText;

  @NonNull
  public final TextView airlineNameText;

  @NonNull
  public final TextView arrivalRelativeText;

  @NonNull
  public final TextView depTimeText;

  @NonNull
  public final TextView depCityText;

  @NonNull
  public final TextView depIataText;

  @NonNull
  public final TextView arrTimeText;

  @NonNull
  public final TextView arrCityText;

  @NonNull
  public final TextView arrIataText;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final ShimmerFrameLayout B;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final View controlsPanel;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final SeekBar progressIndicator;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView G;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  /**
   * Finds each view with findViewById without checking the result, so an id absent from the
   * inflated layout leaves that field null instead of throwing as the checked bind methods do.
   */
  private FragmentPlaybackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.loaderView = rootView.findViewById(R.id.loaderView);
    this.infoLayout = rootView.findViewById(R.id.infoLayout);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.noInternetView = rootView.findViewById(R.id.noInternetView);
    this.backButton = rootView.findViewById(R.id.backButton);
    this.timeSelector = rootView.findViewById(R.id.timeSelector);
    this.playPauseButton = rootView.findViewById(R.id.playPauseButton);
    this.previousButton = rootView.findViewById(R.id.previousButton);
    this.nextButton = rootView.findViewById(R.id.nextButton);
    this.flightInfoPanel = rootView.findViewById(R.id.flightInfoPanel);
    this.overlayView = rootView.findViewById(R.id.overlayView);
    this.progressSlider = rootView.findViewById(R.id.progressSlider);
    this.footerLayout = rootView.findViewById(R.id.footerLayout);
    this.historyRefresh = rootView.findViewById(R.id.historyRefresh);
    this.airlineLogo = rootView.findViewById(R.id.airlineLogo);
    this.flightNumberText = rootView.findViewById(R.id.flightNumberText);
    this.airlineNameText = rootView.findViewById(R.id.airlineNameText);
    this.arrivalRelativeText = rootView.findViewById(R.id.arrivalRelativeText);
    this.depTimeText = rootView.findViewById(R.id.depTimeText);
    this.depCityText = rootView.findViewById(R.id.depCityText);
    this.depIataText = rootView.findViewById(R.id.depIataText);
    this.arrTimeText = rootView.findViewById(R.id.arrTimeText);
    this.arrCityText = rootView.findViewById(R.id.arrCityText);
    this.arrIataText = rootView.findViewById(R.id.arrIataText);
    // The alias assignments must come after the lookups above, because each one copies a field
    // that has to be assigned first; Java rejects reading a blank final through this before it is
    // set.
    this.loadingView = this.loaderView;
    this.B = this.loaderView;
    this.infoView = this.infoLayout;
    this.o = this.infoLayout;
    this.panelLayout = this.flightInfoPanel;
    // controlsPanel names the overlay view, not flightInfoPanel, which panelLayout aliases.
    this.controlsPanel = this.overlayView;
    this.footer = this.footerLayout;
    this.footerView = this.footerLayout;
    this.progressIndicator = this.progressSlider;
    // arrowIcon is another name for backButton.
    this.arrowIcon = this.backButton;
    // From here on, each one-letter field copies one of the airline logo or flight text fields in
    // declaration order, starting with G as airlineLogo.
    this.G = this.airlineLogo;
    this.s = this.flightNumberText;
    this.H = this.airlineNameText;
    this.j = this.arrivalRelativeText;
    this.C = this.depTimeText;
    this.D = this.depCityText;
    this.E = this.depIataText;
    this.p = this.arrTimeText;
    this.q = this.arrCityText;
    this.r = this.arrIataText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are dropped until something adds
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout; nothing else is checked
    // before the lookups.
    return new FragmentPlaybackBinding((ConstraintLayout) rootView);
  }
}
