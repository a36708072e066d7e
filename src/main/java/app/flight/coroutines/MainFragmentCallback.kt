package app.flight.coroutines

import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

class MainFragmentCallback :
    NativeAd.OnNativeAdLoadedListener,
    g.b_2<Any?>,
    Y4.n_2 {

    val fragment : MainFragment

    constructor(fragment: MainFragment) {
        this.fragment = fragment
    }

    /**
     * Each granted entry launches its own task, but the event is logged at most once per call.
     */
    override fun c(o: Any?) {
        var splashScreenNotDismissed = true
        for (entry in (o as Map<*, *>).entries) {
            if (entry.value as Boolean) {
                fragment.lifecycleScope.launch(block = PermissionGrantedTask(2, null))
                if (splashScreenNotDismissed) {
                    val activity = fragment.activity
                    if (activity != null) {
                        (activity as MainActivity).logEvent("notification_allowed")
                    }
                    splashScreenNotDismissed = false
                }
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        fragment.nativeAd = nativeAd
    }
}
