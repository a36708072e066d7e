/*
 * Handles clicks on AirportDetailFragment by kind. Kinds 0 to 3 each toggle one collapsible
 * section, kind 5 saves the loaded airport detail, and kind 4 and any other kind go back. Each
 * toggle reads a boolean on the fragment, flips it, shows or hides the section's content view and
 * swaps its arrow between down and right. Back clicks that return to the saved-flights screen go
 * through an interstitial whose callback navigates up.
 */
package airline.detail

import androidx.navigation.fragment.findNavController
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A class representing various types of click listeners used in the AirportDetailFragment
 */
internal class AirportDetailClickListener(
  private val fragment: AirportDetailFragment,
  private val i: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            // shouldRefresh is section 1's expanded flag. When it is true, content1 is showing
            // with a down arrow, so a click collapses it to a right arrow; when it is false, the
            // click expands it.
            0 -> {
                if (fragment.shouldRefresh) {
                    fragment.shouldRefresh = false
                    fragment.binding.content1.hideView()
                    fragment.binding.toggleIcon1
                      .setImageResource(R.drawable.ic_right_arrow)
                } else {
                    fragment.binding.toggleIcon1
                      .setImageResource(R.drawable.ic_downward_arrow)
                    fragment.shouldRefresh = true
                    fragment.binding.content1.showView()
                }
            }
            // Same toggle for section 2, with shouldShowEmpty as its flag.
            1 -> {
                if (fragment.shouldShowEmpty) {
                    fragment.shouldShowEmpty = false
                    fragment.binding.content2.hideView()
                    fragment.binding.toggleIcon2
                      .setImageResource(R.drawable.ic_right_arrow)
                } else {
                    fragment.shouldShowEmpty = true
                    fragment.binding.content2.showView()
                    fragment.binding.toggleIcon2.setImageResource(
                      R.drawable.ic_downward_arrow
                    )
                }
            }
            // Section 3 uses shouldShowError as its flag.
            2 -> {
                if (fragment.shouldShowError) {
                    fragment.shouldShowError = false
                    fragment.binding.content3.hideView()
                    fragment.binding.toggleIcon3
                      .setImageResource(R.drawable.ic_right_arrow)
                } else {
                    fragment.shouldShowError = true
                    fragment.binding.content3.showView()
                    fragment.binding.toggleIcon3.setImageResource(
                      R.drawable.ic_downward_arrow
                    )
                }
            }
            // Section 4 uses shouldRetry as its flag.
            3 -> {
                if (fragment.shouldRetry) {
                    fragment.shouldRetry = false
                    fragment.binding.content4.hideView()
                    fragment.binding.toggleIcon4
                      .setImageResource(R.drawable.ic_right_arrow)
                } else {
                    fragment.shouldRetry = true
                    fragment.binding.content4.showView()
                    fragment.binding.toggleIcon4.setImageResource(
                      R.drawable.ic_downward_arrow
                    )
                }
            }
            // When the previous back-stack destination is savedFlightsFragment, an interstitial is
            // shown first and AirportDetailCallback handles the navigation; otherwise
            // fragment.findNavController().navigateUp() runs right away.
            4 -> {
                // previousBackStackEntry is null when this is the first destination, which takes
                // the plain navigateUp path.
                val destination = fragment.findNavController().previousBackStackEntry?.destination
                if (destination != null && destination.id == R.id.savedFlightsFragment) {
                    // If the fragment is detached, activity is null and neither the ad nor the
                    // navigation happens.
                    fragment.activity?.let {
                        InterstitialAdManager.showAd(
                          it,
                          fragment.getString(R.string.interstitial_id_forward_and_back),
                          true,
                          false,
                          AirportDetailCallback(fragment, 0),
                        )
                    }
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            5 -> {
                // Nothing happens while the fragment is detached or airportDetail is still null.
                // The detail is captured before launch, so the IO save uses the value present at
                // click time.
                if (fragment.activity != null) {
                    val detail = fragment.airportDetail
                    if (detail != null) {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            // The activity is checked again inside the coroutine because the
                            // fragment may detach before it runs.
                            fragment.activity?.let {
                                fragment.saveAirportDetail(detail)
                            }
                        }
                    }
                }
            }
            else -> {
                // Same back handling as kind 4. AirportDetailCallback kind 2, like kind 0, falls
                // to its navigateUp branch.
                val destination = fragment.findNavController().previousBackStackEntry?.destination
                if (destination != null && destination.id == R.id.savedFlightsFragment) {
                    fragment.activity?.let {
                        InterstitialAdManager.showAd(
                          it,
                          fragment.getString(R.string.interstitial_id_forward_and_back),
                          true,
                          false,
                          AirportDetailCallback(fragment, 2),
                        )
                    }
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
