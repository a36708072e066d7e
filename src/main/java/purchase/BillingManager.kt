package purchase

/** The billing wrapper, as the paywalls name it. */
typealias BillingManager = billing.BillingManager
