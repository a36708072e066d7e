/*
 * Suspend function whose only step reads the activity's analytics property.
 */
package com.gardarel.flightdetector.activities

/** SDK set-up that needs the activity, off the main thread: creates the analytics instance logAnalyticsEvent uses. */
suspend fun initializeSdks(activity: MainActivity) {
    activity.analytics
}
