/*
 * Dispatches header clicks by kind. Kind 0 switches to the search tab, and every other value, not
 * only 1, opens settings through launchAction.
 */
package screens

import android.view.View
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MainFragment

/** Main screen header clicks: 0 the search button (shows the search tab), 1 the right icon (opens settings). */
class MainClickListener(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.switchFragment(fragment.searchFragment, R.id.searchFragment)
            else -> fragment.launchAction(R.id.settingsFragment)
        }
    }
}
