/*
 * A single callback that takes each event packed into one Bundle.
 */
package analytics

import android.os.Bundle

/** Receives analytics events as bundles. */
interface EventLogger {
    fun logEvent(bundle: Bundle)
}
