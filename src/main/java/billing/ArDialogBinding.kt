package billing

/** The billing wrapper, as the paywalls name it. */
typealias ArDialogBinding = BillingManager
