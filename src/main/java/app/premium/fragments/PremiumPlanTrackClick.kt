/*
 * Handles clicks on PremiumFragment's plan choices. Each click logs an analytics event built from
 * the fragment's source screen and the chosen plan, then sets planIndex and calls updatePlans. It
 * then shows or hides the four monthly and yearly indicator views. Kinds 0 and 3 select planIndex
 * 1 with wkly events, kinds 1 and 4 select planIndex 2 with mnthly events, and kind 2 and every
 * other kind select planIndex 3 with yrly events. In each branch the event is logged before the
 * plan state changes.
 */
package app.premium.fragments

import android.view.View
import app.flightmap.ViewUtils.hideView
import app.flightmap.ViewUtils.showView
import com.gardarel.flightdetector.ui.premium.PremiumFragment

/**
 * kind picks the branch in onClick; values outside 0 to 4, such as 5 or -1, fall to the else
 * branch and act like kind 2.
 */
class PremiumPlanTrackClick(private val `$this_apply`: PremiumFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                // source is matched exactly, including case. Map scan plan and spot plan share the
                // sp prefix, pilot assistant and aviation expert share fb, and both ticket sources
                // share st. A source not listed logs the common event.
                when (`$this_apply`.source) {
                    "fromMapScanPlan" -> `$this_apply`.trackEvent("sp_prem_wkly_click")
                    "fromSpotPlan" -> `$this_apply`.trackEvent("sp_prem_wkly_click")
                    "fromPilotAssistant" -> `$this_apply`.trackEvent("fb_prem_wkly_click")
                    "fromAviationExpert" -> `$this_apply`.trackEvent("fb_prem_wkly_click")
                    "fromSearchFragmentCard" -> `$this_apply`.trackEvent("home_prem_wkly_click")
                    "fromMoreFragmentCard" -> `$this_apply`.trackEvent("more_prem_wkly_click")
                    "fromOnboardingParent" -> `$this_apply`.trackEvent("ob_prem_wkly_click")
                    "fromCockpitView" -> `$this_apply`.trackEvent("cp_prem_wkly_click")
                    "fromScanTicket" -> `$this_apply`.trackEvent("st_prem_wkly_click")
                    "fromMapScanTicket" -> `$this_apply`.trackEvent("st_prem_wkly_click")
                    else -> `$this_apply`.trackEvent("common_prem_wkly_click")
                }
                // planIndex is assigned before updatePlans is called, so that call already finds
                // the new value; 1 goes with the wkly events.
                `$this_apply`.planIndex = 1
                `$this_apply`.updatePlans()
                // This choice hides all four indicators, both primary and secondary for monthly
                // and yearly, so none stays visible from an earlier pick. binding must be non-null
                // when clicked, or !! throws NullPointerException.
                hideView(`$this_apply`.binding!!.monthlyIndicator)
                hideView(`$this_apply`.binding!!.monthlyIndicatorSecondary)
                hideView(`$this_apply`.binding!!.yearlyIndicator)
                hideView(`$this_apply`.binding!!.yearlyIndicatorSecondary)
            }
            1 -> {
                // Same source-to-prefix mapping as the kind 0 branch, with the mnthly suffix
                // instead.
                when (`$this_apply`.source) {
                    "fromMapScanPlan" -> `$this_apply`.trackEvent("sp_prem_mnthly_click")
                    "fromSpotPlan" -> `$this_apply`.trackEvent("sp_prem_mnthly_click")
                    "fromPilotAssistant" -> `$this_apply`.trackEvent("fb_prem_mnthly_click")
                    "fromAviationExpert" -> `$this_apply`.trackEvent("fb_prem_mnthly_click")
                    "fromSearchFragmentCard" -> `$this_apply`.trackEvent("home_prem_mnthly_click")
                    "fromMoreFragmentCard" -> `$this_apply`.trackEvent("more_prem_mnthly_click")
                    "fromOnboardingParent" -> `$this_apply`.trackEvent("ob_prem_mnthly_click")
                    "fromCockpitView" -> `$this_apply`.trackEvent("cp_prem_mnthly_click")
                    "fromScanTicket" -> `$this_apply`.trackEvent("st_prem_mnthly_click")
                    "fromMapScanTicket" -> `$this_apply`.trackEvent("st_prem_mnthly_click")
                    else -> `$this_apply`.trackEvent("common_prem_mnthly_click")
                }
                // 2 goes with the mnthly events and is set before updatePlans runs.
                `$this_apply`.planIndex = 2
                `$this_apply`.updatePlans()
                // Shows the monthly pair and hides the yearly pair. After any click, at most one
                // indicator pair is visible.
                showView(`$this_apply`.binding!!.monthlyIndicator)
                showView(`$this_apply`.binding!!.monthlyIndicatorSecondary)
                hideView(`$this_apply`.binding!!.yearlyIndicator)
                hideView(`$this_apply`.binding!!.yearlyIndicatorSecondary)
            }
            2 -> {
                // Same mapping once more, with the yrly suffix.
                when (`$this_apply`.source) {
                    "fromMapScanPlan" -> `$this_apply`.trackEvent("sp_prem_yrly_click")
                    "fromSpotPlan" -> `$this_apply`.trackEvent("sp_prem_yrly_click")
                    "fromPilotAssistant" -> `$this_apply`.trackEvent("fb_prem_yrly_click")
                    "fromAviationExpert" -> `$this_apply`.trackEvent("fb_prem_yrly_click")
                    "fromSearchFragmentCard" -> `$this_apply`.trackEvent("home_prem_yrly_click")
                    "fromMoreFragmentCard" -> `$this_apply`.trackEvent("more_prem_yrly_click")
                    "fromOnboardingParent" -> `$this_apply`.trackEvent("ob_prem_yrly_click")
                    "fromCockpitView" -> `$this_apply`.trackEvent("cp_prem_yrly_click")
                    "fromScanTicket" -> `$this_apply`.trackEvent("st_prem_yrly_click")
                    "fromMapScanTicket" -> `$this_apply`.trackEvent("st_prem_yrly_click")
                    else -> `$this_apply`.trackEvent("common_prem_yrly_click")
                }
                // 3 goes with the yrly events.
                `$this_apply`.planIndex = 3
                `$this_apply`.updatePlans()
                // Mirror of the monthly case: the yearly pair is shown and the monthly pair is
                // hidden.
                showView(`$this_apply`.binding!!.yearlyIndicator)
                showView(`$this_apply`.binding!!.yearlyIndicatorSecondary)
                hideView(`$this_apply`.binding!!.monthlyIndicator)
                hideView(`$this_apply`.binding!!.monthlyIndicatorSecondary)
            }
            // Kind 3 repeats kind 0 step for step: the same wkly event per source, planIndex 1,
            // and all indicators hidden. A second button bound with kind 3 therefore behaves
            // exactly like one bound with kind 0.
            3 -> {
                when (`$this_apply`.source) {
                    "fromMapScanPlan" -> `$this_apply`.trackEvent("sp_prem_wkly_click")
                    "fromSpotPlan" -> `$this_apply`.trackEvent("sp_prem_wkly_click")
                    "fromPilotAssistant" -> `$this_apply`.trackEvent("fb_prem_wkly_click")
                    "fromAviationExpert" -> `$this_apply`.trackEvent("fb_prem_wkly_click")
                    "fromSearchFragmentCard" -> `$this_apply`.trackEvent("home_prem_wkly_click")
                    "fromMoreFragmentCard" -> `$this_apply`.trackEvent("more_prem_wkly_click")
                    "fromOnboardingParent" -> `$this_apply`.trackEvent("ob_prem_wkly_click")
                    "fromCockpitView" -> `$this_apply`.trackEvent("cp_prem_wkly_click")
                    "fromScanTicket" -> `$this_apply`.trackEvent("st_prem_wkly_click")
                    "fromMapScanTicket" -> `$this_apply`.trackEvent("st_prem_wkly_click")
                    else -> `$this_apply`.trackEvent("common_prem_wkly_click")
                }
                `$this_apply`.planIndex = 1
                `$this_apply`.updatePlans()
                hideView(`$this_apply`.binding!!.monthlyIndicator)
                hideView(`$this_apply`.binding!!.monthlyIndicatorSecondary)
                hideView(`$this_apply`.binding!!.yearlyIndicator)
                hideView(`$this_apply`.binding!!.yearlyIndicatorSecondary)
            }
            // Kind 4 repeats kind 1: the mnthly event, planIndex 2, the monthly indicators shown
            // and the yearly indicators hidden.
            4 -> {
                when (`$this_apply`.source) {
                    "fromMapScanPlan" -> `$this_apply`.trackEvent("sp_prem_mnthly_click")
                    "fromSpotPlan" -> `$this_apply`.trackEvent("sp_prem_mnthly_click")
                    "fromPilotAssistant" -> `$this_apply`.trackEvent("fb_prem_mnthly_click")
                    "fromAviationExpert" -> `$this_apply`.trackEvent("fb_prem_mnthly_click")
                    "fromSearchFragmentCard" -> `$this_apply`.trackEvent("home_prem_mnthly_click")
                    "fromMoreFragmentCard" -> `$this_apply`.trackEvent("more_prem_mnthly_click")
                    "fromOnboardingParent" -> `$this_apply`.trackEvent("ob_prem_mnthly_click")
                    "fromCockpitView" -> `$this_apply`.trackEvent("cp_prem_mnthly_click")
                    "fromScanTicket" -> `$this_apply`.trackEvent("st_prem_mnthly_click")
                    "fromMapScanTicket" -> `$this_apply`.trackEvent("st_prem_mnthly_click")
                    else -> `$this_apply`.trackEvent("common_prem_mnthly_click")
                }
                `$this_apply`.planIndex = 2
                `$this_apply`.updatePlans()
                showView(`$this_apply`.binding!!.monthlyIndicator)
                showView(`$this_apply`.binding!!.monthlyIndicatorSecondary)
                hideView(`$this_apply`.binding!!.yearlyIndicator)
                hideView(`$this_apply`.binding!!.yearlyIndicatorSecondary)
            }
            else -> {
                // Gives kind 2's yearly behavior to every kind not listed above, including any
                // value below 0 or above 4.
                when (`$this_apply`.source) {
                    "fromMapScanPlan" -> `$this_apply`.trackEvent("sp_prem_yrly_click")
                    "fromSpotPlan" -> `$this_apply`.trackEvent("sp_prem_yrly_click")
                    "fromPilotAssistant" -> `$this_apply`.trackEvent("fb_prem_yrly_click")
                    "fromAviationExpert" -> `$this_apply`.trackEvent("fb_prem_yrly_click")
                    "fromSearchFragmentCard" -> `$this_apply`.trackEvent("home_prem_yrly_click")
                    "fromMoreFragmentCard" -> `$this_apply`.trackEvent("more_prem_yrly_click")
                    "fromOnboardingParent" -> `$this_apply`.trackEvent("ob_prem_yrly_click")
                    "fromCockpitView" -> `$this_apply`.trackEvent("cp_prem_yrly_click")
                    "fromScanTicket" -> `$this_apply`.trackEvent("st_prem_yrly_click")
                    "fromMapScanTicket" -> `$this_apply`.trackEvent("st_prem_yrly_click")
                    else -> `$this_apply`.trackEvent("common_prem_yrly_click")
                }
                // Leaves the same planIndex and indicator state as kind 2, so a later updatePlans
                // or click cannot tell the two apart.
                `$this_apply`.planIndex = 3
                `$this_apply`.updatePlans()
                showView(`$this_apply`.binding!!.yearlyIndicator)
                showView(`$this_apply`.binding!!.yearlyIndicatorSecondary)
                hideView(`$this_apply`.binding!!.monthlyIndicator)
                hideView(`$this_apply`.binding!!.monthlyIndicatorSecondary)
            }
        }
    }
}
