/*
 * Handles one rewarded-ad request's initialization result: failure logs the AdError and passes it
 * to onFailure on what VungleMediationAdapter.b returns; success passes a new RewardedAd for the
 * stored context and placement to VungleMediationAdapter.f, then calls setAdListener, setUserId
 * and load on what VungleMediationAdapter.c returns.
 */
package mediation.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.RewardedAd

class VungleAdLoader(
    @JvmField val adapter: VungleMediationAdapter,
    @JvmField val context: Context,
    @JvmField val placementId: String
) : VungleInitCallback {
    override fun onInitializeFailed(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        VungleMediationAdapter.b(adapter).onFailure(error)
    }

    override fun onInitializeSuccess() {
        VungleMediationAdapter.f(adapter, RewardedAd(context, placementId, VungleMediationAdapter.a(adapter)))
        VungleMediationAdapter.c(adapter).setAdListener(adapter)
        // The user id is applied only when it is non-empty.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }
        VungleMediationAdapter.c(adapter).load(null)
    }
}
