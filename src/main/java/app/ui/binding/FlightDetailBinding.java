/*
 * Wraps an inflated R.layout.flight_detail whose root is a MotionLayout, and exposes its child
 * views as final fields. inflate builds the tree and passes it to bind, which casts the root and
 * hands it to the private constructor. The constructor looks up every id once with findViewById,
 * then fills the remaining fields by copying a view already found. Many views are therefore
 * reachable under two or three names that all point at the same object, so a change made through
 * one name shows through every other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;
import com.github.mikephil.charting.charts.LineChart;

/** View binding for R.layout.flight_detail; the short field names are the same views under the names the updaters use. */
public final class FlightDetailBinding {
  /**
   * The inflated root; kept private and handed out only through getRoot.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * A field declared right after another of the same type with no id of its own is a second name
   * for that view, set in the constructor from the field above it.
   */
  @NonNull
  public final Button changeLongBtn;
  @NonNull
  public final ImageView cancelBtn;
  @NonNull
  public final ImageView notificationBtn;
  @NonNull
  public final TextView windSpeedTextView;
  @NonNull
  public final TextView azimuth;
  @NonNull
  public final TextView precipTxtView;
  @NonNull
  public final TextView humTextview;
  /**
   * Declared as an ImageView, so the view under this id must be an ImageView or the constructor
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView destVisibiltyTxtView;
  @NonNull
  public final TextView pressureTxtView;
  @NonNull
  public final TextView uvIndTextView;
  /**
   * f1 holds the same object as uvIndTextView; likewise o1, a1 and J below repeat the view
   * declared just before each of them.
   */
  @NonNull
  public final TextView f1;
  @NonNull
  public final TextView cloudsTextView;
  @NonNull
  public final TextView o1;
  @NonNull
  public final TextView distanceTextView;
  @NonNull
  public final TextView a1;
  @NonNull
  public final TextView altTextView;
  @NonNull
  public final TextView J;
  /**
   * navigationButton has only this one name, unlike rateButton, shareButton and settings after it,
   * which each get a short copy.
   */
  @NonNull
  public final ImageView navigationButton;
  @NonNull
  public final TextView rateButton;
  @NonNull
  public final TextView r0;
  @NonNull
  public final TextView shareButton;
  @NonNull
  public final TextView z0;
  @NonNull
  public final TextView settings;
  @NonNull
  public final TextView t0;
  /**
   * imageView28, imageView29, compassImageView and locationButton each have a single name.
   */
  @NonNull
  public final ImageView imageView28;
  @NonNull
  public final ImageView imageView29;
  @NonNull
  public final ImageView compassImageView;
  @NonNull
  public final ImageView locationButton;
  @NonNull
  public final SeekBar seekbarLayout;
  /**
   * progressIndicator is the same SeekBar as seekbarLayout, not a second widget.
   */
  @NonNull
  public final SeekBar progressIndicator;
  @NonNull
  public final ImageView mapLayout;
  /**
   * detailsContainer and contentContainer below repeat noTimerLayout and contentLayout.
   */
  @NonNull
  public final LinearLayout noTimerLayout;
  @NonNull
  public final LinearLayout detailsContainer;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout contentContainer;
  /**
   * progressBar2 and loadingView are one shimmer view, so starting, stopping or hiding it through
   * either name affects both.
   */
  @NonNull
  public final ShimmerFrameLayout progressBar2;
  @NonNull
  public final ShimmerFrameLayout loadingView;
  /**
   * L is a second name for statusTextView.
   */
  @NonNull
  public final TextView statusTextView;
  @NonNull
  public final TextView L;
  /**
   * adContainer and adFrame below repeat nativeAdLayout and nativeAdFrame.
   */
  @NonNull
  public final ConstraintLayout nativeAdLayout;
  @NonNull
  public final ConstraintLayout adContainer;
  @NonNull
  public final FrameLayout nativeAdFrame;
  @NonNull
  public final FrameLayout adFrame;
  /**
   * shimmer is reachable under three names, shimmer, nativeAdView and adPlaceholder, all pointing
   * at the view with id shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;
  @NonNull
  public final ShimmerFrameLayout nativeAdView;
  @NonNull
  public final ShimmerFrameLayout adPlaceholder;
  /**
   * adSeparator and the banner, powered-by and badge views below have one name each.
   */
  @NonNull
  public final View adSeparator;
  @NonNull
  public final ConstraintLayout bannerAdLayout;
  @NonNull
  public final FrameLayout bannerAdFrame;
  @NonNull
  public final TextView tvPoweredBy;
  @NonNull
  public final TextView tvPoweredByFA;
  @NonNull
  public final TextView adBadge;
  /**
   * mDialogBtn has a single name.
   */
  @NonNull
  public final ImageView mDialogBtn;
  /**
   * Four panel and arrow pairs. Each panel and its arrow are separate lookups, and nothing in this
   * class links one to the other.
   */
  @NonNull
  public final LinearLayout panelOne;
  @NonNull
  public final ImageView arrowOne;
  @NonNull
  public final LinearLayout panelTwo;
  @NonNull
  public final ImageView arrowTwo;
  @NonNull
  public final LinearLayout panelThree;
  @NonNull
  public final ImageView arrowThree;
  @NonNull
  public final LinearLayout panelFour;
  @NonNull
  public final ImageView arrowFour;
  /**
   * In the loader and text pairs, each ProgressBar has its own field, while each text view also
   * gets a short second name.
   */
  @NonNull
  public final ProgressBar headingLoader;
  @NonNull
  public final TextView headingText;
  @NonNull
  public final TextView y0;
  @NonNull
  public final ProgressBar squawkLoader;
  @NonNull
  public final TextView squawkText;
  @NonNull
  public final TextView Z0;
  @NonNull
  public final ProgressBar firLoader;
  @NonNull
  public final TextView firText;
  @NonNull
  public final TextView q0;
  /**
   * seatmapLoader and seatsLoader are two separate lookups with no text between them;
   * seatsConfText and seatsText then follow, each with a second name.
   */
  @NonNull
  public final ProgressBar seatmapLoader;
  @NonNull
  public final ProgressBar seatsLoader;
  @NonNull
  public final TextView seatsConfText;
  @NonNull
  public final TextView m0;
  @NonNull
  public final TextView seatsText;
  @NonNull
  public final TextView I;
  /**
   * The temperature, wind and flight date groups repeat the same pattern: a loader with one name,
   * and a text view with a short copy.
   */
  @NonNull
  public final ProgressBar temperatureLoader;
  @NonNull
  public final TextView temperatureText;
  @NonNull
  public final TextView e1;
  @NonNull
  public final ProgressBar windLoader;
  @NonNull
  public final TextView windText;
  @NonNull
  public final TextView n1;
  @NonNull
  public final ProgressBar flightDateLoader;
  @NonNull
  public final TextView flightDateText;
  @NonNull
  public final TextView s0;
  @NonNull
  public final ProgressBar speedAltitudeLoader;
  /**
   * contentView and airSpeedChart both repeat speedAltitudeLayout, so three names refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout speedAltitudeLayout;
  @NonNull
  public final LinearLayout contentView;
  @NonNull
  public final LinearLayout airSpeedChart;
  /**
   * Typed as the charting library's LineChart, so the view with id vLineChart must be that class
   * or a subclass.
   */
  @NonNull
  public final LineChart vLineChart;
  /**
   * Of the error views, only errorActionText gets a second name, errorHint.
   */
  @NonNull
  public final LinearLayout errorLayout;
  @NonNull
  public final ImageView errorImage;
  @NonNull
  public final TextView errorTitle;
  @NonNull
  public final TextView errorMessage;
  @NonNull
  public final TextView errorActionText;
  @NonNull
  public final TextView errorHint;
  /**
   * currentTempText, pendingTempText and pendingTempAltText have one name each.
   */
  @NonNull
  public final TextView currentTempText;
  @NonNull
  public final TextView pendingTempText;
  @NonNull
  public final TextView pendingTempAltText;
  /**
   * transientView is typed as plain View, so any widget class may sit under that id.
   */
  @NonNull
  public final View transientView;
  @NonNull
  public final TextView flightScheduledTxt;
  /**
   * From airlineLogo to the end, almost every view is followed by a short-named copy of itself.
   */
  @NonNull
  public final ImageView airlineLogo;
  @NonNull
  public final ImageView i1;
  @NonNull
  public final TextView airlineNameText;
  @NonNull
  public final TextView n;
  @NonNull
  public final TextView flightNumberText;
  @NonNull
  public final TextView O0;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView A0;
  @NonNull
  public final TextView relativeTimeText;
  @NonNull
  public final TextView M;
  /**
   * liveIndicator and its copy N are plain View fields, so only View methods are available through
   * them.
   */
  @NonNull
  public final View liveIndicator;
  @NonNull
  public final View N;
  @NonNull
  public final TextView depRelativeText;
  @NonNull
  public final TextView j0;
  @NonNull
  public final TextView arrRelativeText;
  @NonNull
  public final TextView t;
  @NonNull
  public final TextView depTimeText;
  @NonNull
  public final TextView b1;
  @NonNull
  public final TextView depCityText;
  @NonNull
  public final TextView c1;
  @NonNull
  public final TextView depIataText;
  @NonNull
  public final TextView d1;
  @NonNull
  public final TextView arrTimeText;
  @NonNull
  public final TextView n0;
  @NonNull
  public final TextView arrCityText;
  @NonNull
  public final TextView o0;
  @NonNull
  public final TextView arrIataText;
  @NonNull
  public final TextView p0;
  /**
   * distanceNmText is a different id from distanceTextView above, and each has its own copy (G0
   * and a1).
   */
  @NonNull
  public final TextView distanceNmText;
  @NonNull
  public final TextView G0;
  @NonNull
  public final TextView dayYearText;
  @NonNull
  public final TextView T;
  @NonNull
  public final TextView depEstimatedText;
  @NonNull
  public final TextView k0;
  @NonNull
  public final TextView depScheduledText;
  @NonNull
  public final TextView c;
  @NonNull
  public final TextView depAirportText;
  @NonNull
  public final TextView c0;
  @NonNull
  public final TextView depIcaoText;
  @NonNull
  public final TextView g0;
  /**
   * depIataText2, depCityText2 and the other fields ending in 2, 3 or 4 are separate ids from
   * their unnumbered counterparts, not copies of them.
   */
  @NonNull
  public final TextView depIataText2;
  @NonNull
  public final TextView f0;
  @NonNull
  public final TextView depCityText2;
  @NonNull
  public final TextView d0;
  @NonNull
  public final TextView arrCityText2;
  @NonNull
  public final TextView s;
  @NonNull
  public final TextView arrScheduledText;
  @NonNull
  public final TextView A;
  @NonNull
  public final TextView arrEstimatedText;
  @NonNull
  public final TextView b;
  @NonNull
  public final TextView arrAirportText;
  @NonNull
  public final TextView r;
  @NonNull
  public final TextView arrIcaoText;
  @NonNull
  public final TextView w;
  @NonNull
  public final TextView arrIataText2;
  @NonNull
  public final TextView v;
  @NonNull
  public final TextView speedText;
  @NonNull
  public final TextView Y0;
  @NonNull
  public final TextView altitudeText;
  @NonNull
  public final TextView q;
  @NonNull
  public final TextView latitudeText;
  @NonNull
  public final TextView D0;
  @NonNull
  public final TextView longitudeText;
  @NonNull
  public final TextView F0;
  @NonNull
  public final TextView aircraftTypeText;
  @NonNull
  public final TextView O;
  @NonNull
  public final TextView aircraftTypeText2;
  @NonNull
  public final TextView k;
  @NonNull
  public final TextView icaoFlightText;
  @NonNull
  public final TextView T0;
  @NonNull
  public final TextView icaoFlightText2;
  @NonNull
  public final TextView K;
  @NonNull
  public final TextView msnText;
  @NonNull
  public final TextView B0;
  @NonNull
  public final TextView airlineIcaoText;
  @NonNull
  public final TextView l;
  @NonNull
  public final TextView airlineIcaoText2;
  @NonNull
  public final TextView o;
  @NonNull
  public final TextView airlineIcaoText3;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView airlineIcaoText4;
  @NonNull
  public final TextView i;
  /**
   * Gate hint, section and row fields are typed as View, while the gate labels are TextViews.
   */
  @NonNull
  public final View gateHint;
  @NonNull
  public final View V0;
  @NonNull
  public final View gateSection;
  @NonNull
  public final View h1;
  @NonNull
  public final View depGateRow;
  @NonNull
  public final View g1;
  @NonNull
  public final TextView depGateText;
  @NonNull
  public final TextView e0;
  @NonNull
  public final TextView depGateText2;
  @NonNull
  public final TextView i0;
  @NonNull
  public final View arrGateRow;
  @NonNull
  public final View y;
  @NonNull
  public final TextView arrGateText;
  @NonNull
  public final TextView u;
  @NonNull
  public final TextView arrGateText2;
  @NonNull
  public final TextView z;
  /**
   * depDoneMarker and depDoneMarker2 are separate ids, each with its own copy (w0 and x0).
   */
  @NonNull
  public final View depDoneMarker;
  @NonNull
  public final View w0;
  @NonNull
  public final View depDoneMarker2;
  @NonNull
  public final View x0;
  /**
   * b0 repeats daysLayout, and each of the seven day labels has its own short copy.
   */
  @NonNull
  public final LinearLayout daysLayout;
  @NonNull
  public final LinearLayout b0;
  @NonNull
  public final TextView day1Text;
  @NonNull
  public final TextView a0;
  @NonNull
  public final TextView day2Text;
  @NonNull
  public final TextView U;
  @NonNull
  public final TextView day3Text;
  @NonNull
  public final TextView V;
  @NonNull
  public final TextView day4Text;
  @NonNull
  public final TextView W;
  @NonNull
  public final TextView day5Text;
  @NonNull
  public final TextView X;
  @NonNull
  public final TextView day6Text;
  @NonNull
  public final TextView Y;
  @NonNull
  public final TextView day7Text;
  @NonNull
  public final TextView Z;

  /**
   * Runs every lookup exactly once against rootView. Each copy field is assigned from the field
   * set just before it, so each copy line must stay below the lookup it copies; otherwise the
   * compiler rejects the read of an unassigned final field.
   */
  private FlightDetailBinding(@NonNull MotionLayout rootView) {
    this.rootView = rootView;
    // The generic findViewById result is cast to the field's declared type on assignment, so a
    // view of another class under an id throws ClassCastException here.
    this.changeLongBtn = rootView.findViewById(R.id.changeLongBtn);
    this.cancelBtn = rootView.findViewById(R.id.cancelBtn);
    this.notificationBtn = rootView.findViewById(R.id.notificationBtn);
    this.windSpeedTextView = rootView.findViewById(R.id.windSpeedTextView);
    this.azimuth = rootView.findViewById(R.id.azimuth);
    this.precipTxtView = rootView.findViewById(R.id.precipTxtView);
    this.humTextview = rootView.findViewById(R.id.humTextview);
    this.destVisibiltyTxtView = rootView.findViewById(R.id.destVisibiltyTxtView);
    this.pressureTxtView = rootView.findViewById(R.id.pressureTxtView);
    this.uvIndTextView = rootView.findViewById(R.id.uvIndTextView);
    // Copies the reference, not the view: f1 and uvIndTextView are the same TextView, so text set
    // through one reads back through the other.
    this.f1 = this.uvIndTextView;
    this.cloudsTextView = rootView.findViewById(R.id.cloudsTextView);
    this.o1 = this.cloudsTextView;
    this.distanceTextView = rootView.findViewById(R.id.distanceTextView);
    this.a1 = this.distanceTextView;
    this.altTextView = rootView.findViewById(R.id.altTextView);
    this.J = this.altTextView;
    this.navigationButton = rootView.findViewById(R.id.navigationButton);
    this.rateButton = rootView.findViewById(R.id.rateButton);
    this.r0 = this.rateButton;
    this.shareButton = rootView.findViewById(R.id.shareButton);
    this.z0 = this.shareButton;
    this.settings = rootView.findViewById(R.id.settings);
    this.t0 = this.settings;
    this.imageView28 = rootView.findViewById(R.id.imageView28);
    this.imageView29 = rootView.findViewById(R.id.imageView29);
    this.compassImageView = rootView.findViewById(R.id.compassImageView);
    this.locationButton = rootView.findViewById(R.id.locationButton);
    this.seekbarLayout = rootView.findViewById(R.id.seekbarLayout);
    // progressIndicator reuses the SeekBar found under seekbarLayout; no progressIndicator id is
    // looked up.
    this.progressIndicator = this.seekbarLayout;
    this.mapLayout = rootView.findViewById(R.id.mapLayout);
    this.noTimerLayout = rootView.findViewById(R.id.noTimerLayout);
    this.detailsContainer = this.noTimerLayout;
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.contentContainer = this.contentLayout;
    this.progressBar2 = rootView.findViewById(R.id.progressBar2);
    this.loadingView = this.progressBar2;
    this.statusTextView = rootView.findViewById(R.id.statusTextView);
    this.L = this.statusTextView;
    this.nativeAdLayout = rootView.findViewById(R.id.nativeAdLayout);
    this.adContainer = this.nativeAdLayout;
    this.nativeAdFrame = rootView.findViewById(R.id.nativeAdFrame);
    this.adFrame = this.nativeAdFrame;
    this.shimmer = rootView.findViewById(R.id.shimmer);
    // nativeAdView and adPlaceholder both take the shimmer view, which therefore ends up with
    // three field names.
    this.nativeAdView = this.shimmer;
    this.adPlaceholder = this.shimmer;
    this.adSeparator = rootView.findViewById(R.id.adSeparator);
    this.bannerAdLayout = rootView.findViewById(R.id.bannerAdLayout);
    this.bannerAdFrame = rootView.findViewById(R.id.bannerAdFrame);
    this.tvPoweredBy = rootView.findViewById(R.id.tvPoweredBy);
    this.tvPoweredByFA = rootView.findViewById(R.id.tvPoweredByFA);
    this.adBadge = rootView.findViewById(R.id.adBadge);
    this.mDialogBtn = rootView.findViewById(R.id.mDialogBtn);
    this.panelOne = rootView.findViewById(R.id.panelOne);
    this.arrowOne = rootView.findViewById(R.id.arrowOne);
    this.panelTwo = rootView.findViewById(R.id.panelTwo);
    this.arrowTwo = rootView.findViewById(R.id.arrowTwo);
    this.panelThree = rootView.findViewById(R.id.panelThree);
    this.arrowThree = rootView.findViewById(R.id.arrowThree);
    this.panelFour = rootView.findViewById(R.id.panelFour);
    this.arrowFour = rootView.findViewById(R.id.arrowFour);
    this.headingLoader = rootView.findViewById(R.id.headingLoader);
    this.headingText = rootView.findViewById(R.id.headingText);
    this.y0 = this.headingText;
    this.squawkLoader = rootView.findViewById(R.id.squawkLoader);
    this.squawkText = rootView.findViewById(R.id.squawkText);
    this.Z0 = this.squawkText;
    this.firLoader = rootView.findViewById(R.id.firLoader);
    this.firText = rootView.findViewById(R.id.firText);
    this.q0 = this.firText;
    this.seatmapLoader = rootView.findViewById(R.id.seatmapLoader);
    this.seatsLoader = rootView.findViewById(R.id.seatsLoader);
    this.seatsConfText = rootView.findViewById(R.id.seatsConfText);
    this.m0 = this.seatsConfText;
    this.seatsText = rootView.findViewById(R.id.seatsText);
    this.I = this.seatsText;
    this.temperatureLoader = rootView.findViewById(R.id.temperatureLoader);
    this.temperatureText = rootView.findViewById(R.id.temperatureText);
    this.e1 = this.temperatureText;
    this.windLoader = rootView.findViewById(R.id.windLoader);
    this.windText = rootView.findViewById(R.id.windText);
    this.n1 = this.windText;
    this.flightDateLoader = rootView.findViewById(R.id.flightDateLoader);
    this.flightDateText = rootView.findViewById(R.id.flightDateText);
    this.s0 = this.flightDateText;
    this.speedAltitudeLoader = rootView.findViewById(R.id.speedAltitudeLoader);
    this.speedAltitudeLayout = rootView.findViewById(R.id.speedAltitudeLayout);
    // contentView and airSpeedChart both take speedAltitudeLayout; no separate container is looked
    // up for either.
    this.contentView = this.speedAltitudeLayout;
    this.airSpeedChart = this.speedAltitudeLayout;
    this.vLineChart = rootView.findViewById(R.id.vLineChart);
    this.errorLayout = rootView.findViewById(R.id.errorLayout);
    this.errorImage = rootView.findViewById(R.id.errorImage);
    this.errorTitle = rootView.findViewById(R.id.errorTitle);
    this.errorMessage = rootView.findViewById(R.id.errorMessage);
    this.errorActionText = rootView.findViewById(R.id.errorActionText);
    // errorHint copies errorActionText, so hint text and action text are always the same view's
    // text.
    this.errorHint = this.errorActionText;
    this.currentTempText = rootView.findViewById(R.id.currentTempText);
    this.pendingTempText = rootView.findViewById(R.id.pendingTempText);
    this.pendingTempAltText = rootView.findViewById(R.id.pendingTempAltText);
    this.transientView = rootView.findViewById(R.id.transientView);
    this.flightScheduledTxt = rootView.findViewById(R.id.flightScheduledTxt);
    this.airlineLogo = rootView.findViewById(R.id.airlineLogo);
    // From here on the pattern is strict: one lookup, then one copy under a short name.
    this.i1 = this.airlineLogo;
    this.airlineNameText = rootView.findViewById(R.id.airlineNameText);
    this.n = this.airlineNameText;
    this.flightNumberText = rootView.findViewById(R.id.flightNumberText);
    this.O0 = this.flightNumberText;
    this.durationText = rootView.findViewById(R.id.durationText);
    this.A0 = this.durationText;
    this.relativeTimeText = rootView.findViewById(R.id.relativeTimeText);
    this.M = this.relativeTimeText;
    this.liveIndicator = rootView.findViewById(R.id.liveIndicator);
    this.N = this.liveIndicator;
    this.depRelativeText = rootView.findViewById(R.id.depRelativeText);
    this.j0 = this.depRelativeText;
    this.arrRelativeText = rootView.findViewById(R.id.arrRelativeText);
    this.t = this.arrRelativeText;
    this.depTimeText = rootView.findViewById(R.id.depTimeText);
    this.b1 = this.depTimeText;
    this.depCityText = rootView.findViewById(R.id.depCityText);
    this.c1 = this.depCityText;
    this.depIataText = rootView.findViewById(R.id.depIataText);
    this.d1 = this.depIataText;
    this.arrTimeText = rootView.findViewById(R.id.arrTimeText);
    this.n0 = this.arrTimeText;
    this.arrCityText = rootView.findViewById(R.id.arrCityText);
    this.o0 = this.arrCityText;
    this.arrIataText = rootView.findViewById(R.id.arrIataText);
    this.p0 = this.arrIataText;
    this.distanceNmText = rootView.findViewById(R.id.distanceNmText);
    this.G0 = this.distanceNmText;
    this.dayYearText = rootView.findViewById(R.id.dayYearText);
    this.T = this.dayYearText;
    this.depEstimatedText = rootView.findViewById(R.id.depEstimatedText);
    this.k0 = this.depEstimatedText;
    this.depScheduledText = rootView.findViewById(R.id.depScheduledText);
    this.c = this.depScheduledText;
    this.depAirportText = rootView.findViewById(R.id.depAirportText);
    this.c0 = this.depAirportText;
    this.depIcaoText = rootView.findViewById(R.id.depIcaoText);
    this.g0 = this.depIcaoText;
    this.depIataText2 = rootView.findViewById(R.id.depIataText2);
    this.f0 = this.depIataText2;
    this.depCityText2 = rootView.findViewById(R.id.depCityText2);
    this.d0 = this.depCityText2;
    this.arrCityText2 = rootView.findViewById(R.id.arrCityText2);
    this.s = this.arrCityText2;
    this.arrScheduledText = rootView.findViewById(R.id.arrScheduledText);
    this.A = this.arrScheduledText;
    this.arrEstimatedText = rootView.findViewById(R.id.arrEstimatedText);
    this.b = this.arrEstimatedText;
    this.arrAirportText = rootView.findViewById(R.id.arrAirportText);
    this.r = this.arrAirportText;
    this.arrIcaoText = rootView.findViewById(R.id.arrIcaoText);
    this.w = this.arrIcaoText;
    this.arrIataText2 = rootView.findViewById(R.id.arrIataText2);
    this.v = this.arrIataText2;
    this.speedText = rootView.findViewById(R.id.speedText);
    this.Y0 = this.speedText;
    this.altitudeText = rootView.findViewById(R.id.altitudeText);
    this.q = this.altitudeText;
    this.latitudeText = rootView.findViewById(R.id.latitudeText);
    this.D0 = this.latitudeText;
    this.longitudeText = rootView.findViewById(R.id.longitudeText);
    this.F0 = this.longitudeText;
    this.aircraftTypeText = rootView.findViewById(R.id.aircraftTypeText);
    this.O = this.aircraftTypeText;
    this.aircraftTypeText2 = rootView.findViewById(R.id.aircraftTypeText2);
    this.k = this.aircraftTypeText2;
    this.icaoFlightText = rootView.findViewById(R.id.icaoFlightText);
    this.T0 = this.icaoFlightText;
    this.icaoFlightText2 = rootView.findViewById(R.id.icaoFlightText2);
    this.K = this.icaoFlightText2;
    this.msnText = rootView.findViewById(R.id.msnText);
    this.B0 = this.msnText;
    this.airlineIcaoText = rootView.findViewById(R.id.airlineIcaoText);
    this.l = this.airlineIcaoText;
    this.airlineIcaoText2 = rootView.findViewById(R.id.airlineIcaoText2);
    this.o = this.airlineIcaoText2;
    this.airlineIcaoText3 = rootView.findViewById(R.id.airlineIcaoText3);
    this.h = this.airlineIcaoText3;
    this.airlineIcaoText4 = rootView.findViewById(R.id.airlineIcaoText4);
    this.i = this.airlineIcaoText4;
    this.gateHint = rootView.findViewById(R.id.gateHint);
    this.V0 = this.gateHint;
    this.gateSection = rootView.findViewById(R.id.gateSection);
    this.h1 = this.gateSection;
    this.depGateRow = rootView.findViewById(R.id.depGateRow);
    this.g1 = this.depGateRow;
    this.depGateText = rootView.findViewById(R.id.depGateText);
    this.e0 = this.depGateText;
    this.depGateText2 = rootView.findViewById(R.id.depGateText2);
    this.i0 = this.depGateText2;
    this.arrGateRow = rootView.findViewById(R.id.arrGateRow);
    this.y = this.arrGateRow;
    this.arrGateText = rootView.findViewById(R.id.arrGateText);
    this.u = this.arrGateText;
    this.arrGateText2 = rootView.findViewById(R.id.arrGateText2);
    this.z = this.arrGateText2;
    this.depDoneMarker = rootView.findViewById(R.id.depDoneMarker);
    this.w0 = this.depDoneMarker;
    this.depDoneMarker2 = rootView.findViewById(R.id.depDoneMarker2);
    this.x0 = this.depDoneMarker2;
    // The days block ends the constructor, with Z as the last copy, for day7Text.
    this.daysLayout = rootView.findViewById(R.id.daysLayout);
    this.b0 = this.daysLayout;
    this.day1Text = rootView.findViewById(R.id.day1Text);
    this.a0 = this.day1Text;
    this.day2Text = rootView.findViewById(R.id.day2Text);
    this.U = this.day2Text;
    this.day3Text = rootView.findViewById(R.id.day3Text);
    this.V = this.day3Text;
    this.day4Text = rootView.findViewById(R.id.day4Text);
    this.W = this.day4Text;
    this.day5Text = rootView.findViewById(R.id.day5Text);
    this.X = this.day5Text;
    this.day6Text = rootView.findViewById(R.id.day6Text);
    this.Y = this.day6Text;
    this.day7Text = rootView.findViewById(R.id.day7Text);
    this.Z = this.day7Text;
  }

  /**
   * Returns the MotionLayout that bind received, not a copy.
   */
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static FlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the MotionLayout itself rather than parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no presence check of its own; the cast throws ClassCastException when rootView is not a
   * MotionLayout.
   */
  @NonNull
  public static FlightDetailBinding bind(@NonNull View rootView) {
    return new FlightDetailBinding((MotionLayout) rootView);
  }
}
