package purchases

/** Connects the billing wrapper to Play Billing. */
typealias BillingConnector = billing.BillingManager
