/*
 * Handles clicks for many unrelated screens and widgets through one View.OnClickListener type: the
 * integer kind picks a branch, and that branch casts target to the type it expects and runs that
 * screen's action. The actions include navigation, interstitials with a follow-up callback, intro
 * paging, a purchase launch, text-field icon toggles and spinner opening. kind and target must be
 * chosen together, because a mismatch only fails at click time with a ClassCastException. Any kind
 * not listed falls to the SpinnerView branch.
 */
package app.flight.coroutines

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.TermsActivity
import com.gardarel.flightdetector.ui.BenifitFragment
import com.gardarel.flightdetector.ui.InfoFragment
import com.gardarel.flightdetector.ui.IntroFragment
import com.gardarel.flightdetector.ui.SavedFragment
import com.gardarel.flightdetector.ui.premium.ShoppingPremium
import com.inmobi.media.e9_2
import app.actions.SpinnerAction
import app.ads.InterstitialAdManager
import app.billing.BillingHelper
import app.spinner.SpinnerView
import app.textfield.ClearTextIconDelegate
import app.textfield.DropdownIconDelegate
import app.textfield.PasswordToggleIconDelegate

/** Shared click listener; [kind] selects which action runs on [target]. */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view is passed on only in kinds 5, 10 and 11; every other branch works on target
     * alone.
     */
    override fun onClick(view: View) {
        val fragment = target
        when (kind) {
            0 -> {
                val x = fragment as BenifitFragment
                x.logEvent("benefit_btn_continue")
                val entry = NavHostFragment.findNavController(x).currentBackStackEntry
                // Navigates only while the current destination is the benefits screen, so a repeated
                // tap after navigation has started does nothing.
                if (entry != null && entry.destination.id == R.id.benefitsPremiumFragment) {
                    NavHostFragment.findNavController(x).navigate(R.id.mainFragment, null, null)
                }
            }

            1 -> {
                val x = fragment as InfoFragment
                val activity = x.activity
                // The interstitial is shown only while the fragment is still attached to an
                // activity; a detached fragment makes the click do nothing. What follows the ad is
                // left to InfoResultCallback.
                if (activity != null) {
                    val string = x.getString(R.string.interstitial_id_forward_and_back)
                    InterstitialAdManager.showAd(activity, string, true, false, InfoResultCallback(0, activity, x))
                }
            }

            2 -> {
                val x = fragment as IntroFragment
                x.logEvent("intro_screen_skip_click")
                try {
                    // Advances one page until the last index (size - 1), then finishes the intro.
                    // For example, with 3 items a tap on page 1 moves to page 2, and a tap on page
                    // 2 finishes. Any exception is swallowed, so a failure leaves the page
                    // unchanged with no message.
                    if (x.binding.viewPager.currentItem < x.adapter.items.size - 1) {
                        x.binding.viewPager.currentItem = x.binding.viewPager.currentItem + 1
                    } else {
                        x.logEvent("intro_screen_finish_click")
                        x.finishIntro()
                    }
                } catch (e: Exception) {
                }
            }

            3 -> {
                val x = fragment as SavedFragment
                val activity = x.activity
                if (activity != null) {
                    val string = x.getString(R.string.interstitial_id_forward_and_back)
                    InterstitialAdManager.showAd(activity, string, true, false, SavedFragmentPermissionCallback(activity, x, 0))
                }
            }

            4 -> {
                val x = fragment as ShoppingPremium
                // A new BillingHelper is built on every tap and given the product id "life_time";
                // the analytics event is logged only after the launch call returns.
                BillingHelper.launchPurchase(BillingHelper(x.requireActivity()), x.requireActivity(), "life_time")
                x.logEvent("premium_lifetime_buy")
            }

            5 -> MaxNativeAdView.b(
                fragment as MaxNativeAd,
                view
            )

            6 -> {
                (fragment as com.google.android.material.datepicker.m_2).c()
                throw NullPointerException()
            }

            7 -> (fragment as ClearTextIconDelegate).let { f ->
                f.editText?.let {
                    // Clears the text and then refreshes the icon; when editText is null, neither
                    // step runs.
                    it.text?.clear()
                    f.refreshIconState()
                }
            }

            8 -> (fragment as DropdownIconDelegate).toggleDropdown()
            9 -> (fragment as PasswordToggleIconDelegate).let { f ->
                f.editText?.apply {
                    // Records the cursor end before the transformation method is swapped, so the
                    // cursor can be put back afterwards. selectionEnd is -1 when there is no
                    // selection, and then no cursor is restored.
                    val z = selectionEnd
                    // Toggles visibility: an existing PasswordTransformationMethod is removed so
                    // the text shows in plain form; otherwise the text is masked.
                    f.editText?.transformationMethod =
                        if (f.editText?.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                    if (z >= 0) {
                        f.editText?.setSelection(z)
                    }
                    f.refreshIconState()
                }
            }

            10 -> {
                com.inmobi.media.A2_2.a(fragment as com.inmobi.media.A2_2, view)
            }

            11 -> {
                e9_2.a(fragment as e9_2, view)
            }

            12 -> {
                val x = fragment as TermsActivity
                x.finish()
            }

            else -> (fragment as SpinnerView).let {
                // A spinner without an adapter ignores the click.
                when (val adapter = it.spinnerRecyclerView.adapter) {
                    null -> {}
                    else -> {
                        // Debounced: only runs when the previous click is older than the debounce duration
                        if (!it.isShowing && adapter.itemCount > 0) {
                            // A closed spinner with items runs SpinnerAction(0, 0, 3, it), and any
                            // other state (already showing or no items) runs LoaderJob(it, 13).
                            // Both paths share previousDebounceTime. With debounceDuration 300 and
                            // a previous click at 1000 ms, a click at 1200 is dropped because 200
                            // is not greater than 300. A click at 1400 runs and stores 1400.
                            val v_ = SpinnerAction(0, 0, 3, it)
                            val s_ = System.currentTimeMillis()
                            if (s_ - it.previousDebounceTime > it.debounceDuration) {
                                it.previousDebounceTime = s_
                                v_.invoke()
                            }
                        } else {
                            val w_ = LoaderJob(it, 13)
                            val v_2 = System.currentTimeMillis()
                            if (v_2 - it.previousDebounceTime > it.debounceDuration) {
                                it.previousDebounceTime = v_2
                                w_.invoke()
                            }
                        }
                    }
                }
            }
        }
    }
}
