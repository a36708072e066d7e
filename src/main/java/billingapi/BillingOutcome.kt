package billingapi

/** A Play Billing result, as the billing wrapper names it. */
typealias BillingOutcome = com.android.billingclient.api.BillingResult
