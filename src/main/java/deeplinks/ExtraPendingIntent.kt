package deeplinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.gardarel.flightdetector.activities.MainActivity

/**
 * Opens MainActivity with one string extra (e.g. "type" = "premium"), which the main screen reads to pick where to go.
 */
fun Context.createExtraPendingIntent(key: String, value: String): PendingIntent {
    val intent = Intent(this, MainActivity::class.java).apply {
        putExtra(key, value)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    return PendingIntent.getActivity(this, value.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
