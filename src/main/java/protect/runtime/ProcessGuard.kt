/*
 * Takes the activity and returns at once without touching it.
 */
package protect.runtime

import android.app.Activity

/** Runs before MainActivity.super.onCreate. This build ships no runtime protection, so there is nothing to check. */
object ProcessGuard {
    fun process(activity: Activity) {
    }
}
