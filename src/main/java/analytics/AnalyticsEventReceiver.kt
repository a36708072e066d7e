/*
 * A callback that receives an event name with its parameters in a Bundle.
 */
package analytics

import android.os.Bundle

/** Receives named analytics events. */
interface AnalyticsEventReceiver {
    fun onEvent(name: String, params: Bundle)
}
