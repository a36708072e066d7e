package billingapi

/** Play Billing connection callbacks, as the billing wrapper names them. */
typealias BillingConnectionListener = com.android.billingclient.api.BillingClientStateListener
