/*
 * Handles the system back press for many screens through one OnBackPressedCallback. It picks the
 * behaviour by actionId and casts target to the type that branch expects, so a mismatched pair
 * throws ClassCastException. The two-argument constructor registers the callback enabled, while
 * the three-argument one leaves it disabled until it is enabled elsewhere. Most branches pop the
 * navigation back stack, leave through an interstitial ad whose completion lambda does the
 * leaving, or hand off to a method on the target screen. An actionId with no branch treats target
 * as a no-argument function and calls it.
 */
package app.flight.coroutines

import utils.hide
import utils.isNetworkAvailable
import utils.show
import utils.showToast
import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import app.chat.ChatResponseModel
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.databinding.DialogExitBinding
import com.gardarel.flightdetector.ui.ChatFragment
import com.gardarel.flightdetector.ui.CockpitFragment
import com.gardarel.flightdetector.ui.FeedbackFragment
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.HistoryFragment
import com.gardarel.flightdetector.ui.IntroFragment
import com.gardarel.flightdetector.ui.LanguagesFragment
import com.gardarel.flightdetector.ui.MainFragment
import com.gardarel.flightdetector.ui.MarketingPremiumFragment
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import com.gardarel.flightdetector.ui.premium.BrandPremium
import com.gardarel.flightdetector.ui.premium.HesitantPremium
import com.gardarel.flightdetector.ui.premium.ShoppingPremium
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flightmap.AppConfig

class FragmentBackCallback2 : OnBackPressedCallback {

    /**
     * Screen, activity, controller or function that the chosen branch acts on; its expected type
     * depends on actionId.
     */
    private val target: Any
    private val actionId: Int

    constructor(target: Any, actionId: Int) : super(true) {
        this.target = target
        this.actionId = actionId
    }

    // The flag is ignored; callbacks created this way always start disabled.
    constructor(actionId: Int, target: Any, flag: Boolean) : super(false) {
        this.target = target
        this.actionId = actionId
    }

    override fun handleOnBackPressed() {
        when (actionId) {

            0 -> {
                val f = target as ChatFragment
                val current = f.findNavController().currentDestination

                // Acting only while the chat destination is current means a press arriving after
                // navigation has moved on does nothing.
                if (current != null && current.id == R.id.chatFragment) {

                    // Item 1 is cast to ChatResponseModel only after the size check; when it is
                    // still typing, the pending message is handed to the chat controller before
                    // leaving.
                    val shouldSend =
                        f.chatAdapter.items.size > 1 &&
                        (f.chatAdapter.items[1] as ChatResponseModel).isTyping

                    if (shouldSend) {
                        f.chatController.sendPending(f.pendingMessage)
                    }

                    f.activity?.let { activity ->
                        InterstitialAdManager.showAd(
                            activity,
                            f.getString(R.string.interstitial_ad),
                            true,
                            false
                        ) {
                            // Finishing the activity is left to the completion lambda passed to
                            // showAd.
                            activity.finish()
                        }
                    }
                }
            }

            1 -> {
                val f = target as CockpitFragment
                // In portrait the refresh is cancelled, the navigation bar colour is restored and
                // the screen is popped. In any other orientation the press only forces portrait,
                // so leaving from landscape takes two presses.
                if (f.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    f.refreshThread.cancel()
                    f.activity?.let { activ->
                        activ.window.navigationBarColor = ResourcesCompat.getColor(activ.resources, R.color.colorBackground, null)
                    }
                    f.findNavController().popBackStack()

                } else {

                    f.activity?.let { activ-> activ.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
                }
            }

            2 -> {
                val f = target as FeedbackFragment
                val safeController = f.findNavController()
                val current = safeController.currentDestination
                // The destination guard makes a press that arrives after the feedback screen has
                // been left do nothing.
                if (current == null || current.id != R.id.feedbackFragment) {
                    return
                }
                // With no previous back-stack entry, the global home action is navigated instead
                // of popping.
                val previous = safeController.previousBackStackEntry?.destination?.id
                if (previous == null) {
                    // Nothing to return to: navigate to home
                    safeController.navigate(R.id.action_global_homeFragment, null, null)
                } else {
                    safeController.popBackStack()
                }
            }

            3 -> {
                // The static instance is cleared before the AR view is handed to onReady and the
                // interstitial runs; ArAction(f, 26) is what runs after the ad.
                FlightArActivity.instance = null
                val f = target as FlightArActivity
                AppConfig.onReady.invoke(f.arView)
                InterstitialAdManager.showAdThenCallback(f,
                    ArAction(
                        f, 26 )
                    ,f.getString(R.string.interstitial_ad )
                )
            }

            4 -> {
                val f = target as HistoryFragment
                val current = f.findNavController().currentDestination
                if (current != null && current.id == R.id.historyFragment) {
                    f.findNavController().popBackStack()
                }
            }

            5 -> {
                val f = target as IntroFragment
                try {
                    val currentItem = f.binding.viewPager.currentItem
                    // Advances one page at a time until the last. For example, with 3 intro items,
                    // presses on pages 0 and 1 move forward, and a press on page 2 logs the finish
                    // event and ends the intro. Any exception here is caught, and the press then
                    // has no further effect.
                    if (currentItem < f.adapter.items.size - 1) {
                        f.binding.viewPager.setCurrentItem(f.binding.viewPager.currentItem + 1)
                    } else {
                        f.logEvent("intro_screen_finish_click")
                        f.finishIntro()
                    }
                } catch (e: Exception) {

                }
            }

            6 -> {
                val f = target as LanguagesFragment
                // Back pops unless the screen was opened from the splash by a non-premium user; in
                // that case the press is consumed and nothing happens.
                if (!f.isFromSplash || AppConfig.isPremium) {
                    f.findNavController().popBackStack()
                }
            }

            7 -> {
                val f = target as MainFragment
                f.activity?.let { mainScreen ->
                    if(f.getCurrentFragment() != f.mapFragment){
                        f.showFragment(f.mapFragment,R.id.mapFragment)
                    }else {
                        f.logEvent("exit_app")
                        // Non-premium users get an exit bottom sheet. Its native ad area shows
                        // only with network access; otherwise the plain exit and cancel buttons
                        // show. return@let skips the double-press path below.
                        if (!AppConfig.isPremium) {
                            val binding = DialogExitBinding.inflate(f.layoutInflater, null, false)
                            val bottomSheetDialog = BottomSheetDialog(f.requireActivity())
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.setContentView(binding.root)
                            bottomSheetDialog.show()

                            f.activity?.let { context ->
                                if (!AppConfig.isPremium && isNetworkAvailable(context)) {
                                    binding.exitLayoutNative.show()
                                    f.applyLayout(context, binding.exitLayoutNative, binding.btnDialogExitFrameNative)
                                } else {
                                    binding.exitLayoutNative.hide()
                                    binding.exit.show()
                                    binding.cancel.show()
                                }
                            }
                            binding.maybeNot.setOnClickListener(FinishOrNavigateClickListener(bottomSheetDialog, f, 1))
                            binding.exit.setOnClickListener(FinishOrNavigateClickListener(bottomSheetDialog, f, 0))
                            return@let
                        }
                        // Premium users exit with two presses. The first sets isBackPressedOnce
                        // and posts a reset after 6000 ms, so a second press within 6 seconds
                        // calls finishAffinity, and a later press starts over.
                        if(f.isBackPressedOnce) {
                            mainScreen.finishAffinity()
                        }else {
                            f.isBackPressedOnce = true
                            showToast(f, "Press back again to exit")
                            f.handler.postDelayed({ f.isBackPressedOnce = false }, 6000)
                        }
                    }
                }
            }

            8 -> {
                (target as MarketingPremiumFragment).close()
            }

            9 -> {
                val f = target as AirportDetailFragment
                val previous = f.findNavController().previousBackStackEntry
                val previousDestId = previous?.destination?.id

                // Coming from the main fragment, the pop happens only in the ad's completion
                // lambda, and the return stops a second, immediate pop; from anywhere else it pops
                // directly.
                if (previousDestId == R.id.mainFragment) {
                    // Show Interstitial ad before going back
                    f.activity?.let { airportDetailScreen->
                        InterstitialAdManager.showAd(
                            airportDetailScreen,
                            f.getString(R.string.interstitial_ad),
                            true,
                            false
                        ) {
                            f.findNavController().popBackStack()
                        }
                    }
                    return
                }
                f.findNavController().popBackStack()
            }

            10 -> {
                (target as BrandPremium).dismiss()
            }

            11 -> {
                val f = target as HesitantPremium
                val previous = f.findNavController().previousBackStackEntry
                // If the previous entry is neither mainFragment nor flightDetailFragment, back
                // skips the offer. From either of those two, back runs the purchase for the
                // selected plan: yearly when isYearly is set, otherwise monthly.
                if (previous?.destination?.id != R.id.mainFragment) {
                    val previousEntry = f.findNavController().previousBackStackEntry
                    if (previousEntry?.destination?.id != R.id.flightDetailFragment) {
                        f.onSkip()
                        return
                    }
                }
                if (f.isYearly) {
                    f.onPurchaseYearly()
                } else {
                    f.onPurchaseMonthly()
                }
            }

            12 -> {
                val f = target as ShoppingPremium
                val previous = f.findNavController().previousBackStackEntry
                // Same rule as action 11: the screen is dismissed unless it was reached from
                // mainFragment or flightDetailFragment, in which case onPurchase runs.
                if (previous?.destination?.id != R.id.mainFragment) {
                    val previousEntry = f.findNavController().previousBackStackEntry
                    if (previousEntry?.destination?.id != R.id.flightDetailFragment) {
                        f.dismiss()
                        return
                    }
                }
                f.onPurchase()
            }

            13 -> {
                (target as NavController).popBackStack()
            }

            14 -> {
                val fm = target as androidx.fragment.app.a0_2
                fm.x(true)
                if (fm.h.a) {
                    fm.N()
                } else {
                    fm.g.c()
                }
            }

            else -> (target as Function0<*>).invoke()
        }
    }
}
