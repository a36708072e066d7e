/*
 * Handles clicks on a bottom-sheet dialog, with `type` choosing one of three actions; every action
 * dismisses the dialog first. Type 0 logs an event. It then sends users who are not onboarded to
 * the premium screen. Otherwise, when the network is up and the detail screen is on top, it opens
 * the cockpit screen with the flight's position values. Type 1 falls back through
 * navigateBackIfNeeded. Any other type starts a rewarded-ad load whose result goes to
 * DetailActionHandler.
 */
package app.flight.coroutines

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ads.RewardedAdState
import app.core.StringUtils
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class FlightDetailClickListener2(
    private val dialog: BottomSheetDialog,
    private val fragment: FlightDetailFragment,
    private val type: Int
) : View.OnClickListener {

    /**
     * Secondary constructor with the fragment first; it always fixes type to 0, so the listener
     * takes the cockpit branch.
     */
    constructor(fragment: FlightDetailFragment, dialog: BottomSheetDialog) : this(dialog, fragment, 0) {
    }

    override fun onClick(view: View) {
        val fragment = fragment
        val dialog = dialog

        when (type) {

            0 -> {
                with(fragment) {
                    logEvent("dialog_cockpit_okay")
                }
                // The dismiss comes before every check below, so the sheet closes even when a
                // check returns early.
                with(fragment) { dialog.dismiss() }
                // With a detached fragment (null activity), nothing after the dismiss happens in
                // this branch.
                fragment.activity?.let { activity ->
                    if (!AppConfig.isOnboarded) {
                        val current = fragment.findNavController().backQueue.lastOrNull()
                        // setSource is recorded only when the premium navigation actually happens.
                        if (current?.destination?.id == R.id.flightDetailFragment) {
                            fragment.backStackViewModel.value.setSource("fromFlightDetail")
                            fragment.findNavController().navigate(R.id.premiumFragment, null, null as NavOptions?)
                        }

                        return@let
                    }

                    if (!activity.isNetworkAvailable()) {
                        fragment.showToast(fragment.getString(R.string.interent_is_not_available))
                        return@let
                    }

                    val current = fragment.findNavController().backQueue.lastOrNull()
                    // Navigating with an action id from a destination that lacks that action
                    // throws in the Navigation library, so the top entry must still be the detail
                    // screen.
                    if (current?.destination?.id != R.id.flightDetailFragment) return@let

                    val finalCurrent = fragment.findNavController().backQueue.lastOrNull()
                    if (finalCurrent?.destination?.id != R.id.flightDetailFragment)
                       return@let

                    // Each value comes from flightDetail when that object is non-null, else from
                    // simpleFlight, with no per-field fallback. Null becomes the text "null": for
                    // example, flightDetail with a null currentLatitude gives "lat" = "null" even
                    // if simpleFlight.la is 51.5.
                    fragment.findNavController().navigate(
                        R.id.action_flightDetailFragment_to_cockpitFragment2,
                        Bundle().apply {
                            putString(
                                "lat",
                                (if (fragment.flightDetail != null) fragment.flightDetail?.currentLatitude
                                else fragment.simpleFlight?.la).toString()
                            )
                            putString(
                                "long",
                                (if (fragment.flightDetail != null) fragment.flightDetail?.currentLongitude
                                else fragment.simpleFlight?.lo).toString()
                            )
                            // The bearing is the only value passed through
                            // StringUtils.formatDecimal with 3; the other values are stored as raw
                            // toString output.
                            putString(
                                "bearing",
                                StringUtils.formatDecimal(
                                    3,
                                    (if (fragment.flightDetail != null) fragment.flightDetail?.heading
                                    else fragment.simpleFlight?.hd).toString()
                                )
                            )
                            putString(
                                "fid",
                                (if (fragment.flightDetail != null) fragment.flightDetail?.fid
                                else fragment.simpleFlight?.fid).toString()
                            )
                            putString(
                                "altitude",
                                (if (fragment.flightDetail != null) fragment.flightDetail?.altitude
                                else fragment.simpleFlight?.alt).toString()
                            )
                            putString(
                                "speed",
                                (if (fragment.flightDetail != null) fragment.flightDetail?.speed
                                else fragment.simpleFlight?.gs).toString()
                            )
                        },
                        null as NavOptions?
                    )
                }
            }

            1 -> {
                with(fragment) { dialog.dismiss() }
                fragment.navigateBackIfNeeded()
            }

            // ======================= Default branch =======================
            else -> {
                // Dismissal again comes first, before the network check.
                with(fragment) { dialog.dismiss() }
                // When activity is null, the elvis block below shows the generic error toast
                // instead.
                fragment.activity?.let { activity ->
                    if (RewardedAdState.isNetworkAvailable(activity)) {
                        // The loading toast appears before the load starts, so the user sees
                        // feedback while the ad loads.
                        fragment.showToast(activity.getString(R.string.loading_reward))
                        RewardedAdState.loadRewardedAd(
                            activity,
                            DetailActionHandler(activity, fragment, 1)
                        )
                    } else {
                        fragment.showToast(activity.getString(R.string.interent_is_not_available))
                    }
                } ?: run {
                    fragment.showToast(fragment.getString(R.string.something_went_wrong))
                }
            }
        }
    }
}
