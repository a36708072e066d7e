/*
 * Serves two separate jobs for the playback fragment, chosen by mode. Mode 0 reads the visible
 * bounds from the fragment's map and passes them to AppConfig.onRefresh, or passes null when the
 * map or any step of its projection chain is missing, then returns Unit. Any other mode inflates
 * the playback layout and looks up 46 child views by id in a fixed order. It returns a
 * PlaybackBinding built from the root and 34 of those views; the other 12 only have to exist. The
 * first missing view stops the chain, and a NullPointerException names its resource.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import app.flightmap.AppConfig;
import app.ui.binding.PlaybackBinding;
import kotlin.Unit;
import viewutils.ListUtils;
import kotlin.jvm.functions.Function0;

    public final class PlaybackBinder implements Function0 {

        // 0 reports the visible map bounds, anything else inflates the playback layout binding
        public final int mode;

        /**
         * The fragment is read on every invoke, not cached. Mode 0 therefore sees whatever map the
         * fragment holds at that moment, including a map assigned after this object was built.
         */
        public final PlaybackFragment fragment;
        /**
         * The int argument becomes mode. Only 0 selects the bounds report; every other value, such
         * as 1 or -7, selects inflation.
         */
        public PlaybackBinder(PlaybackFragment playbackFragment, int i) {
            this.mode = i;
            this.fragment = playbackFragment;
        }

        @Override
        public final Object invoke() {
            switch (this.mode) {
                case 0:
                    // The map is read into a local once, so the null checks and the calls below
                    // all work on the same instance.
                    GoogleMap googleMap = this.fragment.map;
                    Projection projection;
                    VisibleRegion visibleRegion;
                    LatLngBounds bounds;
                    // Each assignment inside the condition runs only if the previous one gave a
                    // non-null value. Short-circuiting stops at the first null, so a map without a
                    // projection never reaches getVisibleRegion.
                    if (googleMap == null || (projection = googleMap.getProjection()) == null || (visibleRegion = projection.getVisibleRegion()) == null || (bounds = visibleRegion.latLngBounds) == null) {
                        // Listeners receive a call with null rather than no call at all, so they
                        // must treat missing bounds as a real event.
                        AppConfig.onRefresh.invoke(null);
                    } else {
                        // latLngBounds is the smallest box containing the region the camera
                        // currently shows.
                        AppConfig.onRefresh.invoke(bounds);
                    }
                    return Unit.INSTANCE;
                // Every mode other than 0 lands here. Nothing is cached, so each call inflates and
                // binds a new view tree.
                default:
                    final int layoutId = 2131558517;
                    // Inflating with a null parent and attachToRoot false returns the layout's own
                    // root unattached, without layout params from a parent. Whoever receives the
                    // binding must add the root to a container.
                    View root = this.fragment.getLayoutInflater().inflate(layoutId, null, false);
                    // viewId always holds the id of the lookup in progress and is overwritten
                    // before each one. When a lookup returns null, control falls out of every
                    // enclosing if with viewId still holding that id, and the throw at the end
                    // reports it. For example, a missing 2131361984 leaves viewId at 2131361984.
                    int viewId = 2131361811;
                    // Kept as a plain View, so any view class is accepted under this id. It
                    // becomes the second PlaybackBinding argument, right after the root.
                    View actionBarRoot = ListUtils.findChildViewById(viewId, root);
                    // If this first child is missing, none of the other 45 lookups runs.
                    if (actionBarRoot != null) {
                        // Each step from here on follows the same pattern: set viewId, look up,
                        // cast, and nest the rest under a null check. A new view has to be added
                        // the same way; if its viewId assignment were left out, a failure would be
                        // reported under the previous id.
                        viewId = 2131361983;
                        // The cast happens before the null check. A view of another class under
                        // this id therefore throws ClassCastException instead of the missing-view
                        // error. airlineCard becomes the third argument.
                        CardView airlineCard = (CardView) ListUtils.findChildViewById(viewId, root);
                        if (airlineCard != null) {
                            viewId = 2131361984;
                            // flightPrice becomes the fourth argument.
                            TextView flightPrice = (TextView) ListUtils.findChildViewById(viewId, root);
                            if (flightPrice != null) {
                                viewId = 2131361986;
                                // flightTime becomes the fifth argument.
                                TextView flightTime = (TextView) ListUtils.findChildViewById(viewId, root);
                                if (flightTime != null) {
                                    viewId = 2131361987;
                                    // This is a presence-only check. The card under 2131361987
                                    // must exist, but it is neither stored nor passed to the
                                    // binding.
                                    if ((CardView) ListUtils.findChildViewById(viewId, root) != null) {
                                        viewId = 2131361988;
                                        // flightDuration is the sixth argument and follows
                                        // flightTime directly, because the card checked above is
                                        // not passed on.
                                        TextView flightDuration = (TextView) ListUtils.findChildViewById(viewId, root);
                                        if (flightDuration != null) {
                                            viewId = 2131361990;
                                            // flightImage, the seventh argument, has to be an
                                            // ImageFilterView. A plain ImageView under this id
                                            // fails at the cast.
                                            ImageFilterView flightImage = (ImageFilterView) ListUtils.findChildViewById(viewId, root);
                                            if (flightImage != null) {
                                                viewId = 2131361998;
                                                // A Group is looked up like any other child.
                                                // flightInfoGroup is the eighth argument.
                                                Group flightInfoGroup = (Group) ListUtils.findChildViewById(viewId, root);
                                                if (flightInfoGroup != null) {
                                                    viewId = 2131362087;
                                                    // flightStatusIcon is the ninth argument and only
                                                    // needs to be an ImageView or a subclass of it.
                                                    ImageView flightStatusIcon = (ImageView) ListUtils.findChildViewById(viewId, root);
                                                    if (flightStatusIcon != null) {
                                                        viewId = 2131362189;
                                                        // This is the second presence-only check: the
                                                        // TextView under 2131362189 is required but not
                                                        // bound.
                                                        if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                            viewId = 2131362190;
                                                            // flightStatusTitle is the tenth argument.
                                                            TextView flightStatusTitle = (TextView) ListUtils.findChildViewById(viewId, root);
                                                            if (flightStatusTitle != null) {
                                                                viewId = 2131362227;
                                                                // fromAirportButton and, just below, toAirportButton
                                                                // are the eleventh and twelfth arguments. Both must
                                                                // be ImageFilterView.
                                                                ImageFilterView fromAirportButton = (ImageFilterView) ListUtils.findChildViewById(viewId, root);
                                                                if (fromAirportButton != null) {
                                                                    viewId = 2131362228;
                                                                    ImageFilterView toAirportButton = (ImageFilterView) ListUtils.findChildViewById(viewId, root);
                                                                    if (toAirportButton != null) {
                                                                        viewId = 2131362249;
                                                                        // This is the third presence-only check: the
                                                                        // TextView under 2131362249 must exist but is not
                                                                        // kept.
                                                                        if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                            viewId = 2131362250;
                                                                            // estimatedArrivalText becomes the thirteenth
                                                                            // argument.
                                                                            TextView estimatedArrivalText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                            if (estimatedArrivalText != null) {
                                                                                viewId = 2131362344;
                                                                                // fromAirportCard is the fourteenth argument.
                                                                                CardView fromAirportCard = (CardView) ListUtils.findChildViewById(viewId, root);
                                                                                if (fromAirportCard != null) {
                                                                                    viewId = 2131362347;
                                                                                    // flightInfoNavGroup, a Group, is the fifteenth
                                                                                    // argument.
                                                                                    Group flightInfoNavGroup = (Group) ListUtils.findChildViewById(viewId, root);
                                                                                    if (flightInfoNavGroup != null) {
                                                                                        viewId = 2131362399;
                                                                                        // This is the fourth presence-only check: the
                                                                                        // TextView under 2131362399 is required but not
                                                                                        // passed on.
                                                                                        if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                            viewId = 2131362400;
                                                                                            // The four airport text views from here on are
                                                                                            // arguments sixteen to nineteen, in lookup order:
                                                                                            // fromAirportName, fromAirportCity, toAirportName,
                                                                                            // toAirportCity. If one of them fails, the ones
                                                                                            // after it are never looked up.
                                                                                            TextView fromAirportName = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                            if (fromAirportName != null) {
                                                                                                viewId = 2131362401;
                                                                                                TextView fromAirportCity = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                if (fromAirportCity != null) {
                                                                                                    viewId = 2131362402;
                                                                                                    TextView toAirportName = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                    if (toAirportName != null) {
                                                                                                        viewId = 2131362460;
                                                                                                        TextView toAirportCity = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                        if (toAirportCity != null) {
                                                                                                            viewId = 2131362675;
                                                                                                            // playbackControlCard is the twentieth argument.
                                                                                                            CardView playbackControlCard = (CardView) ListUtils.findChildViewById(viewId, root);
                                                                                                            if (playbackControlCard != null) {
                                                                                                                viewId = 2131363050;
                                                                                                                // The next three lookups, 2131363050, 2131363051 and
                                                                                                                // 2131363052, are presence-only. They mix TextView
                                                                                                                // and ImageView casts, and none of them reaches the
                                                                                                                // binding.
                                                                                                                if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                    viewId = 2131363051;
                                                                                                                    if ((ImageView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                        viewId = 2131363052;
                                                                                                                        if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                            viewId = 2131363071;
                                                                                                                            // contentLayout must be a ConstraintLayout and is
                                                                                                                            // the twenty-first argument.
                                                                                                                            ConstraintLayout contentLayout = (ConstraintLayout) ListUtils.findChildViewById(viewId, root);
                                                                                                                            if (contentLayout != null) {
                                                                                                                                viewId = 2131363072;
                                                                                                                                // bottomDataText is the twenty-second argument.
                                                                                                                                TextView bottomDataText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                if (bottomDataText != null) {
                                                                                                                                    viewId = 2131363081;
                                                                                                                                    // timelineSeekBar must be a SeekBar and is the
                                                                                                                                    // twenty-third argument.
                                                                                                                                    SeekBar timelineSeekBar = (SeekBar) ListUtils.findChildViewById(viewId, root);
                                                                                                                                    if (timelineSeekBar != null) {
                                                                                                                                        viewId = 2131363085;
                                                                                                                                        // playButton, an ImageFilterView, is the
                                                                                                                                        // twenty-fourth argument.
                                                                                                                                        ImageFilterView playButton = (ImageFilterView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                        if (playButton != null) {
                                                                                                                                            viewId = 2131363087;
                                                                                                                                            // mapContainer must be a FragmentContainerView and
                                                                                                                                            // is the twenty-fifth argument.
                                                                                                                                            FragmentContainerView mapContainer = (FragmentContainerView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                            if (mapContainer != null) {
                                                                                                                                                viewId = 2131363147;
                                                                                                                                                // detailView is kept as a plain View, like
                                                                                                                                                // actionBarRoot, so any view class passes here. It
                                                                                                                                                // is the twenty-sixth argument.
                                                                                                                                                View detailView = ListUtils.findChildViewById(viewId, root);
                                                                                                                                                if (detailView != null) {
                                                                                                                                                    viewId = 2131363274;
                                                                                                                                                    // The two ShimmerFrameLayout views looked up here
                                                                                                                                                    // and just below are arguments twenty-seven and
                                                                                                                                                    // twenty-eight.
                                                                                                                                                    ShimmerFrameLayout shimmerPlaybackControlCard = (ShimmerFrameLayout) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                    if (shimmerPlaybackControlCard != null) {
                                                                                                                                                        viewId = 2131363275;
                                                                                                                                                        ShimmerFrameLayout shimmerFlightInfoCard = (ShimmerFrameLayout) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                        if (shimmerFlightInfoCard != null) {
                                                                                                                                                            viewId = 2131363325;
                                                                                                                                                            // This TextView under 2131363325 is checked for
                                                                                                                                                            // presence only.
                                                                                                                                                            if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                                                                viewId = 2131363326;
                                                                                                                                                                // playbackSpeedText, timeElapsedText and
                                                                                                                                                                // totalTimeText follow as arguments twenty-nine to
                                                                                                                                                                // thirty-one.
                                                                                                                                                                TextView playbackSpeedText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                if (playbackSpeedText != null) {
                                                                                                                                                                    viewId = 2131363327;
                                                                                                                                                                    TextView timeElapsedText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                    if (timeElapsedText != null) {
                                                                                                                                                                        viewId = 2131363328;
                                                                                                                                                                        TextView totalTimeText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                        if (totalTimeText != null) {
                                                                                                                                                                            viewId = 2131363415;
                                                                                                                                                                            // This TextView under 2131363415 is checked for
                                                                                                                                                                            // presence only.
                                                                                                                                                                            if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                                                                                viewId = 2131363417;
                                                                                                                                                                                // altitudeText is the thirty-second argument.
                                                                                                                                                                                TextView altitudeText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                                if (altitudeText != null) {
                                                                                                                                                                                    viewId = 2131363423;
                                                                                                                                                                                    // zoomControl, an ImageFilterView, is the
                                                                                                                                                                                    // thirty-third argument.
                                                                                                                                                                                    ImageFilterView zoomControl = (ImageFilterView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                                    if (zoomControl != null) {
                                                                                                                                                                                        viewId = 2131363424;
                                                                                                                                                                                        // timerText is the thirty-fourth argument.
                                                                                                                                                                                        TextView timerText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                                        if (timerText != null) {
                                                                                                                                                                                            viewId = 2131363432;
                                                                                                                                                                                            // Three presence-only checks come in a row, an
                                                                                                                                                                                            // ImageView and two TextViews, before the last bound
                                                                                                                                                                                            // view.
                                                                                                                                                                                            if ((ImageView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                                                                                                viewId = 2131363488;
                                                                                                                                                                                                if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                                                                                                    viewId = 2131363641;
                                                                                                                                                                                                    if ((TextView) ListUtils.findChildViewById(viewId, root) != null) {
                                                                                                                                                                                                        viewId = 2131363642;
                                                                                                                                                                                                        // noteText is the thirty-fifth and last argument.
                                                                                                                                                                                                        TextView noteText = (TextView) ListUtils.findChildViewById(viewId, root);
                                                                                                                                                                                                        if (noteText != null) {
                                                                                                                                                                                                            // This is reached only after all 46 lookups return
                                                                                                                                                                                                            // non-null. Because the ids are looked up in
                                                                                                                                                                                                            // ascending order, the kept views appear in the
                                                                                                                                                                                                            // argument list in that same order. The root is cast
                                                                                                                                                                                                            // to ConstraintLayout only here, so a layout with a
                                                                                                                                                                                                            // different root class fails after every child was
                                                                                                                                                                                                            // found.
                                                                                                                                                                                                            return new PlaybackBinding((ConstraintLayout) root, actionBarRoot, airlineCard, flightPrice, flightTime, flightDuration, flightImage, flightInfoGroup, flightStatusIcon, flightStatusTitle, fromAirportButton, toAirportButton, estimatedArrivalText, fromAirportCard, flightInfoNavGroup, fromAirportName, fromAirportCity, toAirportName, toAirportCity, playbackControlCard, contentLayout, bottomDataText, timelineSeekBar, playButton, mapContainer, detailView, shimmerPlaybackControlCard, shimmerFlightInfoCard, playbackSpeedText, timeElapsedText, totalTimeText, altitudeText, zoomControl, timerText, noteText);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Every null lookup ends here with viewId set to that lookup's id, and
                    // getResourceName turns the id into its resource name for the message. Mode 0
                    // never reaches this line because it returns earlier.
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
            }
        }
    }
