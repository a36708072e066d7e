/*
 * Forwards a base plan id and a nullable offer id to FlightRepository and returns its price info.
 */
package pricing

import app.helpers.FlightRepository

/** Store prices of the subscription base plans (and offers). */
object PriceStore {
    fun getPriceInfo(basePlanId: String?, offerId: String?) = FlightRepository.getSubscriptionPriceInfo(basePlanId, offerId)
}
