/*
 * Answers the premium question by reading BillingManager.isPremium on every call, so it reflects
 * that flag at the moment of asking.
 */
package com.google.android.material.datepicker

import android.content.Context
import billing.BillingManager

/** The app's premium check: reads the one purchase state of the billing wrapper. */
class PremiumPrefs(context: Context) {
    fun isPremium(): Boolean = BillingManager.isPremium
}
