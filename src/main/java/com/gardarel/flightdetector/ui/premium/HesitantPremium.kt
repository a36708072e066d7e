/*
 * A paywall fragment whose default plan, 3, counts as yearly. Closing, going back and skipping all
 * pop the navigation back stack. The two purchase calls pass a base plan and an optional offer id
 * to BillingManager, and the monthly purchase has no offer.
 */
package com.gardarel.flightdetector.ui.premium

import androidx.navigation.fragment.findNavController
import app.premium.fragments.HesitantPremiumFragmentBase
import billing.BillingManager

/**
 * The "hesitant" paywall (weekly, monthly and yearly plans, yearly offer). This version of the app
 * has no layout or route for it; these are the members the shared back handler and purchase
 * listener call.
 */
class HesitantPremium : HesitantPremiumFragmentBase() {
    /** 1 weekly, 2 monthly, 3 yearly. */
    var selectedPlan = 3

    val isYearly: Boolean get() = selectedPlan == 3

    fun closeScreen() {
        findNavController().popBackStack()
    }

    fun navigateBack() = closeScreen()

    fun onSkip() = closeScreen()

    fun onPurchaseYearly() = buy("yearly", "yearly-offer")

    fun onPurchaseMonthly() = buy("monthly", null)

    private fun buy(basePlanId: String, offerId: String?) {
        // With no activity, as when the fragment is detached, the purchase returns without doing
        // anything.
        val activity = activity ?: return
        BillingManager(activity).purchase(activity, basePlanId, offerId)
    }
}
