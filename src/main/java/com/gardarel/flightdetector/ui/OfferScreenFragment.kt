/*
 * Shows a subscription offer and fills its price labels from PriceStore entries. On view creation
 * it stores the "key" argument in source and logs a created event for it; then, if an activity is
 * attached, it starts two coroutines on lifecycleScope, writes the weekly, first-month and monthly
 * texts, sets BillingManager.listener and shows an ArDialogBinding. The subscribe text is handled
 * by OfferClickListener. The host is cast to MainActivity throughout, so any other host throws
 * ClassCastException.
 */
package com.gardarel.flightdetector.ui

import app.press.ButtonScaler

import views.ConstraintCardBinding

import dialogs.ArDialogBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.flightmap.BackNavigable
import base.listenForResult
import com.gardarel.flightdetector.activities.MainActivity
import app.multi.TaggedHolder

import billing.BillingManager

import pricing.PriceStore

import app.flight.coroutines.InterstitialAdAction
import app.flight.coroutines.OfferClickListener
import app.flight.coroutines.OfferRefreshCoroutine
import app.flight.coroutines.RecreateActivityCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferScreenFragment : BackNavigable() {
    /**
     * Assigned in onCreateView and read with !! afterwards, so reading it before the view exists
     * throws NullPointerException.
     */
    var binding: ConstraintCardBinding? = null
    private var offerSource: String? = null
    /** The "key" the offer was opened with, for the click and exit handlers. */
    @JvmField
    var source: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConstraintCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key leaves both fields null, and the let below then logs
        // nothing.
        offerSource = arguments?.getString("key")
        source = offerSource
        offerSource?.let {
            // Both scan-ticket keys share the st_ event, and any unlisted key logs
            // common_offer_created.
            when (it) {
                "fromMapScanTicket" -> logEvent("st_offer_created")
                "fromPremScanTicket" -> logEvent("st_offer_created")
                "fromCockpitView" -> logEvent("cp_offer_created")
                "fromOnBoardingPrem" -> logEvent("ob_offer_created")
                else -> logEvent("common_offer_created")
            }
        }
        // The image tap and a received result call navigateMainScreen(true); the subscribe
        // button buys the offer.
        binding!!.offerImage.setOnClickListener {
            (requireActivity() as MainActivity).navigateMainScreen(true)
        }

        // With no attached activity the whole block is skipped: no coroutines, no dialog, and the
        // price labels keep their layout text.
        activity?.let { activity ->
            lifecycleScope.launch(Dispatchers.Main) {
                (activity as MainActivity).recreateOnPurchase()
            }
            lifecycleScope.launch(Dispatchers.Main) {
                (requireActivity() as MainActivity).refreshOffer()
            }

            val mainActivity = activity as MainActivity
            // Opens the billing preferences file; the returned preferences are not used
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Micros are divided as a Long, so the fraction is dropped, e.g. 3990000 becomes 3; a
            // missing entry gives 0.
            val monthlyCost = (PriceStore.getPriceInfo("monthly-intro", null)?.priceMicro ?: 0L) / 1000000

            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            val monthlyCountryCost = PriceStore.getPriceInfo("monthly-intro", null)?.price ?: "\$3.7"
            // Keeps only the currency symbol of the formatted price
            val cc = "\\D+".toRegex().findAll(monthlyCountryCost).joinToString("") { it.value }
                .replace("[, .]".toRegex(), "")
            // Long divided by Double, e.g. 3 / 4.28 is about 0.70, which toInt on the label
            // truncates to 0.
            val weekly = (monthlyCost / 4.28)

            // With the fallback "$3.7", the symbol extraction yields "$", so a missing price entry
            // shows "$ 0 / week".
            binding!!.weekText.text = "$cc " + "${weekly.toInt()}" + " / week"

            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Falls back to a fixed string when the monthly-50offbase entry is absent.
            val costWithDiscount = PriceStore.getPriceInfo("monthly-50offbase", null)?.price ?: "\$10.99"

            binding!!.billedText.text = "Billed $costWithDiscount / 1st Month"

            binding!!.thenText.text = "Then $monthlyCountryCost / Month"

            // The listener is assigned before show(), so it is in place once the dialog appears.
            val billingManager: ArDialogBinding = ArDialogBinding(activity)
            BillingManager.listener = TaggedHolder(activity, 10)
            billingManager.show()

        }

        // Shrinks the button to 95% while pressed.
        ButtonScaler.attach(binding!!.subscribeText).apply {
            scaleFactor = 0.95f
            setOnClick(OfferClickListener(this@OfferScreenFragment, 1))
        }

        // Registered last, after the click handlers are set.
        listenForResult(this) {
            (requireActivity() as MainActivity).navigateMainScreen(true)
        }
    }


    /** Leaves the offer the way InterstitialAdAction routes it. */
    private fun MainActivity.navigateMainScreen(showAd: Boolean) = InterstitialAdAction(this@OfferScreenFragment, 0).invoke()

    /**
     * The cast lets RecreateActivityCoroutine run as a suspend CoroutineScope extension, invoked
     * with the fragment's lifecycleScope as receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun MainActivity.recreateOnPurchase() =
        (RecreateActivityCoroutine(this@OfferScreenFragment, this, null) as suspend CoroutineScope.() -> Unit).invoke(lifecycleScope)

    /**
     * Suspends until OfferRefreshCoroutine.run returns.
     */
    private suspend fun MainActivity.refreshOffer() = OfferRefreshCoroutine(this@OfferScreenFragment).run()
}
