/*
 * Single callback handed the FragmentActivity once it is ready for use.
 */
package screens

import androidx.fragment.app.FragmentActivity

/** Told when the activity is ready. */
interface ActivityCallback {
    fun onActivityReady(activity: FragmentActivity)
}
