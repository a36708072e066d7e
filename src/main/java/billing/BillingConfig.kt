package billing

/** The product configuration of the billing wrapper. */
typealias BillingConfig = BillingManager
