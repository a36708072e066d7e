package guard.startup

import android.app.Activity

/** Runs before MainActivity.super.onCreate. This build ships no startup protection, so there is nothing to check. */
object StartupGuard {
    fun start(activity: Activity) {
    }
}
