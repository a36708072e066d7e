package info

import com.gardarel.flightdetector.ui.InfoFragment
import kotlinx.coroutines.CoroutineScope

/** Shows the info screen's loaded native ad: its placeholder becomes visible. */
class ShowAdTask(@JvmField val fragment: InfoFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.view != null) fragment.binding.nativeAdFrame.visibility = android.view.View.VISIBLE
    }
}
