/*
 * A paywall fragment that holds the chosen plan card, starting at 1. It closes itself by popping
 * the navigation back stack, and dismiss does exactly what closePremium does.
 */
package com.gardarel.flightdetector.ui.premium

import androidx.navigation.fragment.findNavController
import app.premium.fragments.BrandPremiumFragmentBase

/**
 * The brand paywall. This version of the app has no layout or route for it; these are the members
 * the shared back handler calls.
 */
class BrandPremium : BrandPremiumFragmentBase() {
    /** The chosen plan card. */
    var selectedPlan = 1

    fun closePremium() {
        findNavController().popBackStack()
    }

    fun dismiss() = closePremium()
}
