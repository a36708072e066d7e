package listeners

/** The paywall purchase listener: logs the purchase by source and restarts the app. */
typealias PremiumBillingListener = app.misc.AppDispatcher
