package app.billing

/** The billing wrapper, as the purchase helper. */
typealias BillingHelper = billing.BillingManager
