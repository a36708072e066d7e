/*
 * A mutable price record whose fields default to empty strings and zero, so unset plan or offer
 * ids read as empty, never null.
 */
package com.obbetor.iap.billing.model

/** Price of one product, or of one base plan/offer of a subscription. */
class ProductPriceInfo {
    var title: String = ""
    var type: String = ""
    var productId: String = ""
    var basePlanId: String = ""
    var offerId: String = ""
    var price: String = ""
    var priceMicro: Long = 0L
    var currencyCode: String = ""
    var duration: String = ""
}
