/*
 * Launches applyThemeJob on the main thread only when the user pressed the switch, so programmatic
 * setChecked calls do not re-apply the theme. The map fragment's cached state is cleared on every
 * change.
 */
package app.flight.coroutines

import android.widget.CompoundButton
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isDark: Boolean) {
        if (buttonView.isPressed()) {
            CoroutineScope(Dispatchers.Main).launch {
                applyThemeJob(isDark)
            }
        }
        MapFragment.cachedState = null
    }
}
