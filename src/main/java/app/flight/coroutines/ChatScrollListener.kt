/*
 * Shows or hides the chat's scroll-down button each time the list's scroll state changes.
 */
package app.flight.coroutines

import app.flightmap.AppUtils
import app.flightmap.setViewVisible
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.ui.ChatFragment

class ChatScrollListener(val fragment: ChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val chat = fragment

        // While speaking is enabled the button stays hidden. Otherwise it shows only while the
        // list can still scroll down, so it disappears once the bottom is reached.
        if (chat.speakingEnabled) {
            AppUtils.setViewVisible(chat.binding.scrollDownButton, false)

        } else {
            if (!recyclerView.canScrollVertically(1)) {
                AppUtils.setViewVisible(chat.binding.scrollDownButton, false)
            } else {
                AppUtils.setViewVisible(chat.binding.scrollDownButton, true)
            }
        }
    }
}
