/*
 * Handles every click on the search screen with one listener, picking the behaviour from the
 * integer action fixed at construction. Actions 0, 1, 2 and 7 show an interstitial ad and then
 * call the fragment's interstitialCallback with 1, 3, 2 and 4. Actions 3 to 6 select a filter
 * chip. The rest clear flights, run a search, navigate, or open promo bottom sheets wired to
 * SearchOptionClickListener. All state read or changed lives on the fragment.
 */
package app.flight.coroutines

import app.flightmap.AppUtilsKt
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.SearchFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.flightmap.AppConfig
import app.flightmap.BackNavigable
import app.flights.vm.BackStackViewModel
import app.ads.InterstitialAdManager
import app.ui.binding.PromoSheetBinding

/**
 * Each action code maps to one branch of onClick; any value outside 0 to 13 falls to the else
 * branch, which opens the scan-ticket sheet.
 */
class SearchClickListener(
    private val fragment: SearchFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The follow-up runs only inside the callback given to InterstitialAdManager, so
                // its timing depends on when the manager invokes it.
                InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitialpost), true, false) {
                    fragment.interstitialCallback(1)
                }
            }
            1 -> {
                // Same ad path as action 0, but the fragment is told 3.
                InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitialpost), true, false) {
                    fragment.interstitialCallback(3)
                }
            }
            2 -> {
                // Same ad path, with the fragment told 2.
                InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitialpost), true, false) {
                    fragment.interstitialCallback(2)
                }
            }
            3 -> {
                // let just hands the chip view to selectedChip; updateChipColors must follow so
                // the colours reflect the new selection.
                fragment.binding.allflights.let { fragment.selectedChip = it }
                fragment.updateChipColors()
            }
            4 -> {
                fragment.binding.inAir.let { fragment.selectedChip = it }
                fragment.updateChipColors()
            }
            5 -> {
                fragment.binding.ON_GROUND.let { fragment.selectedChip = it }
                fragment.updateChipColors()
            }
            6 -> {
                fragment.binding.despawn.let { fragment.selectedChip = it }
                fragment.updateChipColors()
            }
            7 -> {
                // Same ad path, with the fragment told 4.
                InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitialpost), true, false) {
                    fragment.interstitialCallback(4)
                }
            }
            8 -> {
                // The clear runs on an IO thread in the fragment's lifecycle scope, so it may
                // never run if that scope is cancelled first.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.flightsList.clear()
                }
            }
            9 -> {
                // Search with the typed query, then clear the input
                val activity = (fragment.activity) ?: return
                // Whitespace-only input trims to empty and is ignored, but the untrimmed text is
                // what gets searched, so "  abc " keeps its spaces.
                val queryText =
                    fragment.binding.search.text.trim().toString()
                if (queryText.length > 0) {
                    val query = fragment.binding.search.text.toString()
                    // The query is read before the field is cleared, so clearing does not change
                    // what is searched.
                    fragment.binding.search.setText("")
                    // The search runs in a fresh scope on IO that is not bound to the fragment,
                    // while the ad is requested at once; neither waits for the other.
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.searchFlights(query)
                    }
                    // The callback gets the query, 0 and the activity captured at click time,
                    // which the early return guarantees is non-null.
                    InterstitialAdManager.showAd(activity, fragment.getString(R.string.interstitialpost), true, false) {
                        fragment.interstitialCallback(query, 0, activity)
                    }
                }
            }
            10 -> {
                BackNavigable.launch(fragment, (R.id.action_search_fragment_to_search_bot))
            }
            // resultsViewModel.value is cast to BackStackViewModel, which throws if it holds
            // another type; the source is set before AppConfig.onHide is invoked.
            11 -> {
                (fragment.resultsViewModel.value as BackStackViewModel).setSource(
                    "fromSearchFragment"
                )
                AppConfig.onHide.invoke()
            }
            12 -> {
                fragment.logEvent("home_prem_click")
                // The premium screen opens only when the current destination is mainFragment, with
                // key fromSearchFragmentCard; from anywhere else the click just logs the event.
                if (fragment.findNavController().currentDestination?.id == R.id.mainFragment) {
                    fragment.findNavController().navigate(
                        R.id.premiumFragment,
                        Bundle().apply { putString("key", "fromSearchFragmentCard") },
                        null
                    )
                }
            }
            13 -> {
                // The activity is cast to MainActivity for logging; a null activity skips the log,
                // but the sheet is still built.
                fragment.activity?.let { (it as MainActivity).logEvent("search_screen_ar_click") }
                // Handle AR card click
                val arDialogBinding = PromoSheetBinding.inflate(fragment.layoutInflater)
                // Create a BottomSheetDialog and set its content view
                val arDialog = BottomSheetDialog(fragment.requireContext())
                // The sheet opens fully expanded, and when the fragment has a view, the peek
                // height matches that view's height.
                arDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                if (fragment.view != null) {
                    arDialog.behavior.peekHeight = fragment.requireView().height
                }
                arDialog.setCancelable(true)
                arDialog.setContentView(arDialogBinding.root)
                arDialog.show()
                val clClose: ImageView = arDialogBinding.ivClose
                val clLottieView: LottieAnimationView =
                    arDialogBinding.lottieView
                val tvSubscrEarly: TextView = arDialogBinding.tvSubscrEarly
                val activityAr = fragment.activity
                if (activityAr != null) {
                    // Dark theme swaps in the night close icon and its own animation; in light
                    // theme the layout's defaults stay.
                    if (AppUtilsKt.isDarkTheme(activityAr)) {
                        clClose.setImageResource(R.drawable.simple_close_night)
                        clLottieView.setAnimation(R.raw.flightdiction_dark)
                    }
                }
                // Add a click listener to the button in the bottom sheet
                val arDialogDismissListener = SearchOptionClickListener(arDialog, fragment, 0)
                // The sheet's button gets the dialog, the fragment and option 0; the scan-ticket
                // sheet below passes 1.
                tvSubscrEarly.setOnClickListener(arDialogDismissListener)
            }
            else -> {
                // Builds the same sheet as action 13, differing only in the logged event, the
                // dark-theme animation and option 1 passed to the listener.
                fragment.activity?.let { (it as MainActivity).logEvent("search_screen_scan_ticket_click") }
                // Handle scan ticket card click
                val rateDialogBinding = PromoSheetBinding.inflate(fragment.layoutInflater)
                // Create a BottomSheetDialog and set its content view
                val rateDialog = BottomSheetDialog(fragment.requireContext())
                rateDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                if (fragment.view != null) {
                    rateDialog.behavior.peekHeight =
                        fragment.requireView().height
                }
                rateDialog.setCancelable(true)
                rateDialog.setContentView(rateDialogBinding.root)
                rateDialog.show()
                val clClose: ImageView = rateDialogBinding.ivClose
                val clLottieView: LottieAnimationView =
                    rateDialogBinding.lottieView
                val tvSubscrEarly: TextView = rateDialogBinding.tvSubscrEarly
                val activityR = fragment.activity
                if (activityR != null) {
                    if (AppUtilsKt.isDarkTheme(activityR)) {
                        clClose.setImageResource(R.drawable.simple_close_night)
                        clLottieView.setAnimation(R.raw.scan_flight)
                    }
                }
                // Add a click listener to the button in the bottom sheet
                val rateDialogDismissListener = SearchOptionClickListener(rateDialog, fragment, 1)
                tvSubscrEarly.setOnClickListener(rateDialogDismissListener)
            }
        }
    }
}
