/*
 * Chains two steps of a map-screen reward flow. A kind 0 instance takes a Boolean, dismisses the
 * shared dialog and, on true, starts a rewarded ad with a kind 1 instance that carries the same
 * fragment, activity and type. That kind 1 instance then reads the ad's Int result code. The kind
 * is chosen only by constructor parameter order, so swapping the first two arguments changes the
 * behaviour.
 */
package app.flight.coroutines

import app.flightmap.AppUtilsKt
import app.flightmap.showToast
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MapFragment
import app.ads.RewardedAdState
import app.dialogs.DialogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 0 handles a Boolean result and starts the rewarded ad on success;
 * kind 1 handles the rewarded ad's Int result code.
 */
class DialogResultHandler : Function1<Any?, Unit> {
    val kind: Int
    val activity: FragmentActivity
    val fragment: MapFragment
    val type: Int

    /**
     * Activity first gives kind 0, the Boolean handler.
     */
    constructor(
        activity: FragmentActivity,
        fragment: MapFragment,
        type: Int
    ) {
        this.kind = 0
        this.activity = activity
        this.fragment = fragment
        this.type = type
    }

    /**
     * Fragment first gives kind 1, the result-code handler.
     */
    constructor(
        fragment: MapFragment,
        activity: FragmentActivity,
        type: Int
    ) {
        this.kind = 1
        this.fragment = fragment
        this.activity = activity
        this.type = type
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val x = p1 as Boolean
                val c = activity
                try {
                    // The dismiss is skipped on a finishing or destroyed activity. An
                    // IllegalArgumentException from dismiss is caught and printed, so the ad or
                    // the error toast still follows.
                    if (!c.isFinishing && !c.isDestroyed) {
                        DialogHolder.dialog?.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                if (x) {
                    RewardedAdState.showRewarded(c, DialogResultHandler(fragment, c, type))
                } else {
                    AppUtilsKt.showToast(fragment, c.getString(R.string.error_offer_location))
                }
            }

            else -> {
                val x = p1 as Int
                // Code 1 shows the access_taken toast and code 2 launches RewardGrantedCoroutine
                // on the main dispatcher; any other code is ignored.
                when (x) {
                    1 -> {
                        AppUtilsKt.showToast(fragment, activity.getString(R.string.access_taken))
                    }

                    2 -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            RewardGrantedCoroutine(fragment, type).run()
                        }
                    }
                }
            }
        }
    }
}
