package iap

import app.helpers.FlightRepository

/** Store prices of the subscription base plans (and offers). */
object BillingPrices {
    fun getProductPrice(basePlanId: String?, offerId: String?) = FlightRepository.getSubscriptionPriceInfo(basePlanId, offerId)
}
