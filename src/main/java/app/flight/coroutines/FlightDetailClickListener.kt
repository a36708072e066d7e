/*
 * Handles clicks on the flight detail screen, with the integer action code given at construction
 * choosing what a click does, so one listener class can serve many views. Codes 0, 1, 2 and 4 open
 * or close collapsible panels: they flip a boolean kept on the fragment and animate the panel and
 * its arrow. Codes 3, 5 and 10 go back, and code 6 opens the route screen. Codes 7, 9 and 11 may
 * show an interstitial and pass the rest of the work to a callback object, code 8 saves the flight
 * on an IO coroutine, and code 13 opens a cockpit video sheet. Code 12, codes 14 to 19 and any
 * other code set the fragment's pendingCode and then call showBottomDialog. The listener keeps no
 * state apart from the fragment and the code, and every flag and model it reads or writes lives on
 * the fragment.
 */
package app.flight.coroutines

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.flightmap.defaultFlags
import app.flightmap.hideView
import app.flightmap.isDarkMode
import app.flightmap.showToast
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.AnimationLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The action code is fixed for the life of the listener, and a code with no branch of its own
 * falls to the last branch, which sets pendingCode to 5.
 */
class FlightDetailClickListener(
    val fragment: FlightDetailFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // flagK being true marks panelOne as open, so this click closes it: the panel is
                // hidden and slid up 100 px over 300 ms, and the arrow turns to 180 degrees.
                if (fragment.flagK) {
                    fragment.flagK = false
                    val appFlags = defaultFlags
                    val panelContainer = fragment.binding.panelOne
                    hideView(panelContainer)
                    fragment.binding.panelOne.animate().translationYBy(-100f).setDuration(300L).start()
                    fragment.binding.arrowOne.animate().rotation(180f).setDuration(200L).start()
                } else {
                    fragment.binding.arrowOne.animate().rotation(0.0f).setDuration(200L).start()
                    fragment.flagK = true
                    val appFlags2 = defaultFlags
                    val panelContainer2 = fragment.binding.panelOne
                    showView(panelContainer2)
                    // The start state is reset before the animation so that every reveal begins
                    // invisible and 100 px above its place; translationY then goes from -100 by
                    // +100 to end at 0 while alpha rises to 1 over 200 ms.
                    fragment.binding.panelOne.alpha = 0.0f
                    fragment.binding.panelOne.translationY = -100f
                    fragment.binding.panelOne.animate().alpha(1.0f).translationYBy(100f).setDuration(200L).start()
                }
            }
            // This follows the same open and close pattern as code 0, using flagL, panelTwo and
            // arrowTwo.
            1 -> {
                if (fragment.flagL) {
                    fragment.flagL = false
                    val appFlags3 = defaultFlags
                    val panelContainer3 = fragment.binding.panelTwo
                    hideView(panelContainer3)
                    fragment.binding.panelTwo.animate().translationYBy(-100f).setDuration(300L).start()
                    fragment.binding.arrowTwo.animate().rotation(180f).setDuration(200L).start()
                } else {
                    fragment.binding.arrowTwo.animate().rotation(0.0f).setDuration(200L).start()
                    fragment.flagL = true
                    val appFlags4 = defaultFlags
                    val panelContainer4 = fragment.binding.panelTwo
                    showView(panelContainer4)
                    fragment.binding.panelTwo.alpha = 0.0f
                    fragment.binding.panelTwo.translationY = -100f
                    fragment.binding.panelTwo.animate().alpha(1.0f).translationYBy(100f).setDuration(200L).start()
                }
            }
            // This follows the same pattern again, using flagM, panelThree and arrowThree.
            2 -> {
                if (fragment.flagM) {
                    fragment.flagM = false
                    val appFlags5 = defaultFlags
                    val panelContainer5 = fragment.binding.panelThree
                    hideView(panelContainer5)
                    fragment.binding.panelThree.animate().translationYBy(-100f).setDuration(300L).start()
                    fragment.binding.arrowThree.animate().rotation(180f).setDuration(200L).start()
                } else {
                    fragment.binding.arrowThree.animate().rotation(0.0f).setDuration(200L).start()
                    fragment.flagM = true
                    val appFlags6 = defaultFlags
                    val panelContainer6 = fragment.binding.panelThree
                    showView(panelContainer6)
                    fragment.binding.panelThree.alpha = 0.0f
                    fragment.binding.panelThree.translationY = -100f
                    fragment.binding.panelThree.animate().alpha(1.0f).translationYBy(100f).setDuration(200L).start()
                }
            }
            // Codes 3 and 5 both only call navigateBackIfNeeded.
            3 -> {
                fragment.navigateBackIfNeeded()
            }

            // This is the same toggle for the fourth panel, using flagN, panelFour and arrowFour.
            4 -> {
                if (fragment.flagN) {
                    fragment.flagN = false
                    val appFlags7 = defaultFlags
                    val panelContainer7 = fragment.binding.panelFour
                    hideView(panelContainer7)
                    fragment.binding.panelFour.animate().translationYBy(-100f).setDuration(300L).start()
                    fragment.binding.arrowFour.animate().rotation(180f).setDuration(200L).start()
                } else {
                    fragment.binding.arrowFour.animate().rotation(0.0f).setDuration(200L).start()
                    fragment.flagN = true
                    val appFlags8 = defaultFlags
                    val panelContainer8 = fragment.binding.panelFour
                    showView(panelContainer8)
                    fragment.binding.panelFour.alpha = 0.0f
                    fragment.binding.panelFour.translationY = -100f
                    fragment.binding.panelFour.animate().alpha(1.0f).translationYBy(100f).setDuration(200L).start()
                }
            }

            5 -> {
                fragment.navigateBackIfNeeded()
            }

            6 -> {
                fragment.logEvent("flight_view_map_clicked")
                // The interstitial is asked for before navigation, and it is skipped without error
                // when the fragment has no activity; a non-null activity that is not a
                // MainActivity makes the cast throw.
                val parentActivity = fragment.activity
                if (parentActivity != null) {
                    (parentActivity as MainActivity).showInterstitial("flight_detail_interstitial")
                }

                // When both models are set, flightDetail wins and simpleFlight is not copied into
                // AppConfig.
                val flightDetail = fragment.flightDetail
                if (flightDetail != null) {
                    AppConfig.cachedFlightDetail = flightDetail
                } else {
                    val simpleFlight = fragment.simpleFlight
                    if (simpleFlight != null) {
                        AppConfig.simpleFlightModel = simpleFlight
                    }
                }

                Log.d(
                    "currentFlightAll",
                    "initClicks currentFlightAll: ${fragment.simpleFlight?.fid}, currentFlight: ${fragment.flightDetail?.fid} "
                )
                val currentDetail = fragment.flightDetail
                // The fid comes from the same preference order; if both models are null, fid is
                // null and toString puts the text "null" into the bundle.
                val fid = if (currentDetail != null) currentDetail.fid else fragment.simpleFlight?.fid
                val bundle = Bundle()
                bundle.putString("fid", "${fid.toString()}")
                fragment.navigateTo(R.id.viewRouteFragment, null, bundle)
            }
            7 ->{

                val activity = fragment.activity
                if (activity != null) {
                    try {
                        // Below API 33 exact alarms count as allowed without asking AlarmManager;
                        // from 33 up, canScheduleExactAlarms decides.
                        val canScheduleExact =
                            Build.VERSION.SDK_INT < 33 || fragment.getAlarmManager().canScheduleExactAlarms()

                        if (canScheduleExact) {
                            fragment.logEvent("flight_detail_alarm_click")

                            // No callback runs straight from the ad call here, because
                            // shouldInvokeCallback is false; the follow-up is left to
                            // DetailActionHandler with code 0.
                            InterstitialAdManager.showAd(
                                activity = activity,
                                adUnitId = fragment.getString(R.string.interstitial),
                                debug = true,
                                shouldInvokeCallback = false,
                                callback = DetailActionHandler(activity, fragment, 0)
                            )

                        } else {
                            // Without exact alarm permission the fragment's confirm dialog is
                            // shown instead of the ad.
                            fragment.showConfirmDialog()
                        }

                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }

            8 -> {
                fragment.logEvent("flight_add_to_saved")

                // The save path depends on which model is present, with flightDetail checked
                // first; both run on Dispatchers.IO in the fragment's lifecycleScope, so they are
                // cancelled when the fragment lifecycle is destroyed.
                if (fragment.flightDetail != null) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        saveFlightCoroutine(fragment)
                    }
                } else if (fragment.simpleFlight != null) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        saveFlightContinuation(fragment)
                    }
                } else {
                    defaultFlags
                    // With neither model loaded, nothing is saved and only a toast is shown.
                    showToast(fragment, fragment.getString(R.string.no_data_available))
                }
            }


            9 -> {
                fragment.logEvent("flight_share_clicked")

                // requireActivity throws if the fragment is not attached, unlike codes 7 and 11,
                // which check activity for null first.
                InterstitialAdManager.showAd(
                    activity = fragment.requireActivity(),
                    adUnitId = fragment.getString(R.string.interstitial),
                    debug = true,
                    shouldInvokeCallback = true,
                    callback = FlightDetailAction(fragment, 0)
                )
            }

            10 -> {
                fragment.findNavController().navigateUp()
            }

            11 -> {
                val activity = fragment.activity
                if (activity != null) {
                    val navController = fragment.findNavController()
                    // Only the destination of the current back stack entry is checked; a null
                    // entry or destination counts as not direct and leads to the ad path.
                    val currentBackStackEntry = navController.currentBackStackEntry
                    val currentDestination = currentBackStackEntry?.destination
                    // this destination navigates on without showing an ad
                    val isDirectRoute =
                        currentDestination != null && currentDestination.id == R.id.splashFragment

                    if (isDirectRoute) {
                        fragment.findNavController()
                            .navigate(
                                R.id.action_flightDetail_to_mapHost,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.mainFragment, true)
                                    .build()
                            )

                    } else {
                        InterstitialAdManager.showAd(
                            activity = activity,
                            adUnitId = fragment.getString(R.string.interstitial),
                            debug = true,
                            shouldInvokeCallback = false,
                            callback = FlightDetailAction(fragment, 1)
                        )
                    }
                }
            }

            12 -> {
                // pendingCode is written before showBottomDialog runs. The mapping is: codes 12,
                // 14 and 15 give 1, code 16 gives 2, code 17 gives 3, codes 18 and 19 give 4, and
                // any other code gives 5.
                fragment.pendingCode = 1
                fragment.showBottomDialog()
            }

            13 -> {

                fragment.logEvent("flight_detail_cockpit_click")

                // The layout is inflated without a parent and then bound by hand. missingId always
                // holds the ID of the lookup being tried, so if for example R.id.icon is absent,
                // the exception at the end names that view.
                val view = fragment.layoutInflater.inflate(R.layout.animation_layout, null, false)
                var missingId = R.id.btnClose
                val btnClose = view.findViewById<TextView>(missingId)
                if (btnClose != null) {
                    missingId = R.id.cockpitContainer
                    val cockpitContainer = view.findViewById<ImageView>(missingId)
                    if (cockpitContainer != null) {
                        missingId = R.id.icon
                        // icon, iconDark, title and titleText are only checked for presence and
                        // are not passed into the binding.
                        if (view.findViewById<ImageView>(missingId) != null) {
                            missingId = R.id.iconDark
                            if (view.findViewById<ImageFilterView>(missingId) != null) {
                                missingId = R.id.title
                                if (view.findViewById<TextView>(missingId) != null) {
                                    missingId = R.id.titleText
                                    if (view.findViewById<TextView>(missingId) != null) {
                                        missingId = R.id.videoview
                                        val videoView = view.findViewById<VideoView>(missingId)
                                        if (videoView != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type throws ClassCastException
                                            // here.
                                            val parent = view as ConstraintLayout
                                            val cockpitBinding =
                                                AnimationLayoutBinding(
                                                    parent,
                                                    btnClose,
                                                    cockpitContainer,
                                                    videoView
                                                )

                                            fragment.logEvent("dialog_cockpit_view")
                                            val dialog = BottomSheetDialog(fragment.requireContext())
                                            dialog.behavior.state = 3
                                            if (fragment.view != null) {
                                                // The peek height matches the fragment's root view
                                                // height, and it is left at its default when the
                                                // fragment has no view.
                                                dialog.behavior.peekHeight = fragment.requireView().height
                                            }
                                            dialog.setCancelable(true)
                                            dialog.setContentView(parent)
                                            dialog.show()
                                            val lightModeVideoPath =
                                                "android.resource://" + fragment.requireContext().packageName + "/" + R.raw.least_modeljpeg
                                            val darkModeVideoPath =
                                                "android.resource://" + fragment.requireContext().packageName + "/" + R.raw.least_demo_dark
                                            val activityInstance = fragment.activity
                                            if (activityInstance != null) {
                                                // The theme picks the video; when the activity is
                                                // null no URI is set, but start is still called
                                                // below.
                                                if (isDarkMode(activityInstance)) {
                                                    cockpitBinding.cockpitVideo.setVideoURI(
                                                        Uri.parse(darkModeVideoPath)
                                                    )
                                                } else {
                                                    cockpitBinding.cockpitVideo.setVideoURI(
                                                        Uri.parse(lightModeVideoPath)
                                                    )
                                                }
                                            }
                                            val mediaController =
                                                MediaController(fragment.requireContext())
                                            mediaController.setAnchorView(cockpitBinding.cockpitVideo)
                                            cockpitBinding.cockpitVideo.setMediaController(mediaController)
                                            cockpitBinding.cockpitVideo.setMediaController(null)
                                            cockpitBinding.cockpitVideo.start()
                                            // When playback ends the video moves to the 100 ms
                                            // mark and stays there, since nothing calls start
                                            // again.
                                            cockpitBinding.cockpitVideo.setOnCompletionListener {
                                                cockpitBinding.cockpitVideo.seekTo(
                                                    100
                                                )
                                            }

                                            val iconActivity = fragment.activity
                                            // In dark mode the container image is swapped for the
                                            // dark drawable, and the light image from the layout
                                            // stays otherwise.
                                            if (iconActivity != null && isDarkMode(iconActivity)) {
                                                cockpitBinding.cockpitContainer.setImageResource(R.drawable.flashcard_dark)
                                            }
                                            cockpitBinding.btnClose.setOnClickListener {
                                                dialog.dismiss()

                                            }
                                            // A tap on the image is handled by
                                            // FlightDetailClickListener2, which gets the dialog so
                                            // it can act on the open sheet.
                                            cockpitBinding.cockpitContainer.setOnClickListener(FlightDetailClickListener2(fragment, dialog))
                                            // Returning here skips the throw below, which is
                                            // reached only when a required view lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the package:type/entry form, so the message names the view
                // that could not be found.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            14 -> {
                fragment.pendingCode = 1
                fragment.showBottomDialog()
            }

            15 -> {
                fragment.pendingCode = 1
                fragment.showBottomDialog()
            }

            16 -> {
                fragment.pendingCode = 2
                fragment.showBottomDialog()
            }

            17 -> {
                fragment.pendingCode = 3
                fragment.showBottomDialog()
            }

            18 -> {
                fragment.pendingCode = 4
                fragment.showBottomDialog()
            }

            19 -> {
                fragment.pendingCode = 4
                fragment.showBottomDialog()
            }

            else -> {
                fragment.pendingCode = 5
                fragment.showBottomDialog()
            }
        }
    }
}
