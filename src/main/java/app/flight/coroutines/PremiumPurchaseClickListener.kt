/*
 * One click listener class serves the premium screen's buttons, with action picking the behaviour.
 * Action 0 buys whatever plan selectedPlan holds. Actions 1 to 4 each buy a fixed plan, and 2 to 4
 * first store that plan in selectedPlan and refresh the plan backgrounds. Action 5 and any other
 * value move on through navigateToNext. Every purchase creates a fresh ArDialogBinding and logs an
 * analytics event after starting the purchase.
 */
package app.flight.coroutines

import android.view.View
import com.gardarel.flightdetector.ui.MarketingPremiumFragment
import app.billing.ArDialogBinding

// Click listener for premium plan selection and purchase buttons
class PremiumPurchaseClickListener(
    private val fragment: MarketingPremiumFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Buys the currently selected plan
                when (fragment.selectedPlan) {
                    -1 -> {
                        // selectedPlan uses -1 for lifetime and 1, 2, 3 for weekly, monthly and
                        // yearly, matching what actions 2 to 4 store. Any other value, such as 0,
                        // makes this click do nothing.
                        ArDialogBinding(fragment.requireActivity()).purchaseProduct(fragment.requireActivity(), "life_time")
                        fragment.logEvent("mkt_premium_lifetime_buy")
                    }
                    1 -> {
                        // Subscriptions pass an empty string as the third argument, while lifetime
                        // goes through purchaseProduct instead.
                        ArDialogBinding(fragment.requireActivity()).purchaseSubscription(fragment.requireActivity(), "weekly", "")
                        fragment.logEvent("mkt_premium_weekly_buy")
                    }
                    2 -> {
                        ArDialogBinding(fragment.requireActivity()).purchaseSubscription(fragment.requireActivity(), "monthly", "")
                        fragment.logEvent("mkt_premium_monthly_buy")
                    }
                    3 -> {
                        ArDialogBinding(fragment.requireActivity()).purchaseSubscription(fragment.requireActivity(), "yearly", "")
                        fragment.logEvent("mkt_premium_yearly_buy")
                    }
                }
            }
            1 -> {
                // Lifetime plan click
                ArDialogBinding(fragment.requireActivity()).purchaseProduct(fragment.requireActivity(), "life_time")
                fragment.logEvent("mkt_premium_lifetime_buy")
            }
            2 -> {
                // Weekly plan click
                fragment.selectedPlan = 1
                // Storing 1 first means a later action 0 click buys weekly again, and the
                // refreshed backgrounds show the choice.
                fragment.updatePlanBackgrounds()
                ArDialogBinding(fragment.requireActivity()).purchaseSubscription(fragment.requireActivity(), "weekly", "")
                fragment.logEvent("mkt_premium_weekly_buy")
            }
            3 -> {
                // Monthly plan click
                fragment.selectedPlan = 2
                fragment.updatePlanBackgrounds()
                ArDialogBinding(fragment.requireActivity()).purchaseSubscription(fragment.requireActivity(), "monthly", "")
                fragment.logEvent("mkt_premium_monthly_buy")
            }
            4 -> {
                // Yearly plan click
                fragment.selectedPlan = 3
                fragment.updatePlanBackgrounds()
                ArDialogBinding(fragment.requireActivity()).purchaseSubscription(fragment.requireActivity(), "yearly", "")
                fragment.logEvent("mkt_premium_yearly_buy")
            }
            5 -> {
                fragment.navigateToNext()
            }
            else -> {
                fragment.navigateToNext()
            }
        }
    }
}
