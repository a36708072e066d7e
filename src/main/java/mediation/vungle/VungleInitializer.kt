/*
 * Runs Vungle SDK initialization with at most one run in flight per instance and fans its outcome
 * out to every callback that asked meanwhile. initialize answers at once if the SDK reports itself
 * initialized, queues the callback if a run is already going, and otherwise applies the COPPA tag
 * from the MobileAds request configuration, starts VungleAds.init with this object as listener and
 * queues the callback. onSuccess and onError notify the queued callbacks, clear the queue and
 * reset the flag, so a later call can start a new run.
 */
package mediation.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import com.vungle.ads.VungleWrapperFramework
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class VungleInitializer : InitializationListener {
    /**
     * getAndSet(true) lets only the caller that finds false start a run; only onError and
     * onSuccess set it back to false.
     */
    @JvmField val initializing = AtomicBoolean(false)
    @JvmField val pendingCallbacks = ArrayList<VungleInitCallback>()

    /**
     * Runs for every instance, including sharedInstance; the version string has its dots replaced
     * by underscores before it is passed.
     */
    init {
        // Sets the integration name and version.
        VungleAds.setIntegrationName(
            VungleWrapperFramework.admob,
            "7.5.1.0".replace('.', '_')
        )
    }

    fun initialize(appId: String, context: Context, callback: VungleInitCallback) {
        // If the SDK has been initialized return immediately.
        if (VungleAds.isInitialized()) {
            callback.onInitializeSuccess()
            return
        }

        // If the SDK is in the process of initializing, add the callback to the pending list.
        if (initializing.getAndSet(true)) {
            pendingCallbacks.add(callback)
            return
        }

        // If the SDK has not been initialized, begin initializing.
        val requestConfiguration = MobileAds.getRequestConfiguration()
        setCoppaStatus(requestConfiguration.tagForChildDirectedTreatment)

        VungleAds.init(context, appId, this)
        pendingCallbacks.add(callback)
    }

    override fun onError(vungleError: VungleError) {
        val adError = VungleMediationAdapter.getAdError(vungleError)
        for (callback in pendingCallbacks) {
            callback.onInitializeFailed(adError)
        }
        // The queue is cleared before the flag is reset, so a new run starts with an empty list.
        pendingCallbacks.clear()
        initializing.set(false)
    }

    override fun onSuccess() {
        for (callback in pendingCallbacks) {
            callback.onInitializeSuccess()
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }

    companion object {
        @JvmField val sharedInstance: VungleInitializer = VungleInitializer()

        @JvmStatic
        fun setCoppaStatus(coppaStatus: Int) {
            when (coppaStatus) {
                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> VunglePrivacySettings.setCOPPAStatus(false)
                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> VunglePrivacySettings.setCOPPAStatus(true)
                else -> {
                }
            }
        }
    }
}
