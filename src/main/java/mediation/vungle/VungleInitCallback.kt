/*
 * A callback pair for SDK initialization: success carries no data, and failure carries an AdError.
 */
package mediation.vungle

import com.google.android.gms.ads.AdError

/** Told when the Vungle SDK has finished initializing, or failed to. */
interface VungleInitCallback {
    fun onInitializeSuccess()
    fun onInitializeFailed(error: AdError)
}
