/*
 * Single-method contract: an implementation is given the BreadcrumbReceiver to use.
 */
package breadcrumbs

import crashlytics.BreadcrumbReceiver

/** Hands analytics events to a breadcrumb receiver. */
interface BreadcrumbSource {
    fun setAnalyticsReceiver(analyticsEventLogger: BreadcrumbReceiver)
}
