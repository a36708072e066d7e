/*
 * Holds the flight search screen's views, handed to the public constructor by the caller instead
 * of looked up here, and offers no inflate or bind. The second block of fields gives some of those
 * views extra names; they are copies of the same references, so work done through shimmerLayout or
 * loadingView acts on the one shimmerLoading view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for R.layout.frag_search_flight; SearchFlightFragment looks the views up by id. */
public final class FragSearchFlightBinding {
  public final ConstraintLayout rootView;
  public final Button dateButton;
  public final Button searchAgainButton;
  public final ImageView backButton;
  public final TextView titleText;
  public final ConstraintLayout routeInfoLayout;
  public final TextView subtitleText;
  public final ConstraintLayout dateLayout;
  public final TextView originLabel;
  public final TextView originText;
  public final RecyclerView flightsRecyclerView;
  public final ImageView headerImage;
  public final ConstraintLayout emptyLayout;
  public final Button retryButton;
  public final ImageFilterView filterImage;
  public final TextView destinationLabel;
  public final TextView destinationText;
  public final ShimmerFrameLayout shimmerLoading;
  public final TextView routeButton;
  // Names the search handlers use for the same views.
  public final ShimmerFrameLayout shimmerLayout;
  public final ShimmerFrameLayout loadingView;
  public final RecyclerView flightsRecycler;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout groupView;
  public final ConstraintLayout resultLayout;
  public final ConstraintLayout routeLayout;
  /**
   * fromText and departureText are originText, toText and arrivalText are destinationText, and
   * searchButton is the routeButton TextView, not a Button.
   */
  public final TextView fromText;
  public final TextView departureText;
  public final TextView toText;
  public final TextView arrivalText;
  public final TextView searchButton;
  /**
   * artistText is originText again, reached as an EditText.
   */
  public final EditText artistText;

  /**
   * All nineteen views are stored as given, with no null check.
   */
  public FragSearchFlightBinding(ConstraintLayout rootView, Button dateButton, Button searchAgainButton,
      ImageView backButton, TextView titleText, ConstraintLayout routeInfoLayout, TextView subtitleText,
      ConstraintLayout dateLayout, TextView originLabel, TextView originText, RecyclerView flightsRecyclerView,
      ImageView headerImage, ConstraintLayout emptyLayout, Button retryButton, ImageFilterView filterImage,
      TextView destinationLabel, TextView destinationText, ShimmerFrameLayout shimmerLoading, TextView routeButton) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.searchAgainButton = searchAgainButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.routeInfoLayout = routeInfoLayout;
    this.subtitleText = subtitleText;
    this.dateLayout = dateLayout;
    this.originLabel = originLabel;
    this.originText = originText;
    this.flightsRecyclerView = flightsRecyclerView;
    this.headerImage = headerImage;
    this.emptyLayout = emptyLayout;
    this.retryButton = retryButton;
    this.filterImage = filterImage;
    this.destinationLabel = destinationLabel;
    this.destinationText = destinationText;
    this.shimmerLoading = shimmerLoading;
    this.routeButton = routeButton;
    // Aliases copy the constructor arguments directly, so their order among themselves does not
    // matter.
    this.shimmerLayout = shimmerLoading;
    this.loadingView = shimmerLoading;
    this.flightsRecycler = flightsRecyclerView;
    this.contentLayout = emptyLayout;
    this.groupView = routeInfoLayout;
    this.resultLayout = routeInfoLayout;
    this.routeLayout = routeInfoLayout;
    this.fromText = originText;
    this.departureText = originText;
    this.toText = destinationText;
    this.arrivalText = destinationText;
    this.searchButton = routeButton;
    // The cast requires the view passed as originText to be an EditText; a plain TextView makes
    // the constructor throw ClassCastException, so no binding is built. Example: an EditText
    // passed in is readable as originText, fromText, departureText and artistText alike.
    this.artistText = (EditText) originText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

}
