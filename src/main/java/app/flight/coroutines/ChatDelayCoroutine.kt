/*
 * Waits 200 ms, then posts a KeyboardShower built from the cast binding view and 0 onto that same
 * view.
 */
package app.flight.coroutines

import android.widget.EditText
import app.flightmap.KeyboardShower
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.delay

suspend fun chatDelayCoroutine(fragment: ChatFragment) {
    delay(200L)
    (fragment.binding.j as EditText).apply {
        post(KeyboardShower(this, 0))
    }
}
