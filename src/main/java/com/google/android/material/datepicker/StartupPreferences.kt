/*
 * Builds a new PremiumPrefs on every call, so startup is skipped exactly when BillingManager
 * reports premium.
 */
package com.google.android.material.datepicker

import android.content.Context

/** Whether the splash skips its startup ads and remote-config work: a premium user sees no ads. */
class StartupPreferences(private val context: Context) {
    fun isStartupSkipped(): Boolean = PremiumPrefs(context).isPremium()
}
