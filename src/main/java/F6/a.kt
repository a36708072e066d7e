/*
 * Reads the app manifest's meta-data once, when the object is built, and answers each setting
 * query from that Bundle. Each getter returns null when its key is absent, so callers can tell an
 * unset value from a configured false or zero. Without meta-data, the empty Bundle leaves every
 * getter returning null.
 */
package F6

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Settings overridden through <meta-data> entries of the app manifest.
@Suppress("DEPRECATION")
class a(appContext: Context) : t_2 {
    @JvmField
    val a: Bundle = appContext.packageManager
        .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle.EMPTY

    override suspend fun c() = Unit

    override fun a(): Boolean? =
        if (a.containsKey("firebase_sessions_enabled")) {
            a.getBoolean("firebase_sessions_enabled")
        } else null

    override fun d(): Double? =
        if (a.containsKey("firebase_sessions_sampling_rate")) {
            a.getDouble("firebase_sessions_sampling_rate")
        } else null

    override fun b(): Duration? =
        if (a.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is whole seconds, so 1800 becomes a 30-minute Duration.
            a.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else null
}
