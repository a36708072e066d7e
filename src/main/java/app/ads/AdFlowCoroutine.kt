package app.ads

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun adFlow(
    activity: FragmentActivity,
    callback: () -> Unit
) {
    withContext(Dispatchers.Main) {
        loadingDialogCoroutine(activity)
    }
    // The pause keeps the loading dialog up briefly before the ad is shown; the delay itself runs
    // off the main thread.
    delay(600)
    withContext(Dispatchers.Main) {
        showAdCoroutine(activity, callback)
    }
}
