package billing

/** The purchase state of the billing wrapper. */
typealias BillingState = BillingManager
