/*
 * Handles clicks on the chat screen's buttons, with n picking the action: 0 jumps the message list
 * to its newest message, 1 runs ChatKeyboardTask, 2 sends the typed text, and any other value
 * starts speech recognition. The listener keeps no state of its own; it reads and drives the
 * fragment's binding, chat adapter, canSend flag and speechLauncher.
 */
package app.flight.coroutines

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.ChatFragment
import app.flightmap.isNetworkAvailable
import app.flightmap.setViewVisible
import app.flightmap.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/** Click handler for the [ChatFragment] buttons; [n] selects which button was clicked. */
internal class ChatClickListener(
    private val fragment: ChatFragment,
    private val n: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (n) {
            // Scrolls to the last index, size - 1, so with 10 messages it goes to position 9, then
            // hides the scroll button.
            0 -> {
                (fragment.binding.messageList as RecyclerView).scrollToPosition(
                    fragment.chatAdapter.messages.size - 1
                )
                (fragment.binding.scrollButton as ImageFilterView).setViewVisible(false)
            }
            1 -> {
                // Runs in the fragment's lifecycle scope, so the task is cancelled when that
                // lifecycle ends.
                fragment.lifecycleScope.launch(Dispatchers.Main) { ChatKeyboardTask(fragment).invoke() }
            }
            2 -> {
                // Sends only when the trimmed input has text and canSend is true; whitespace-only
                // input does nothing, and so does a click while the fragment has no activity.
                if ((fragment.binding.inputField as EditText).text.trim().isNotEmpty() && fragment.canSend) {
                    fragment.activity?.let { activity ->
                        if (activity.isNetworkAvailable()) {
                            if (com.google.android.material.datepicker.PremiumPrefs(activity).isPremium()) {
                                fragment.sendMessage((fragment.binding.inputField as EditText).text.toString())
                            } else {
                                fragment.sendMessage((fragment.binding.inputField as EditText).text.toString())
                            }
                        } else {
                            // Offline, sendMessage is not called and the input field is left as
                            // typed.
                            fragment.showToast(fragment.getString(R.string.please_check_your_internet_connection))
                        }
                    }
                }
            }
            else -> {
                // Builds a free-form recognition request in the device's default locale; the
                // result comes back through the fragment's speechLauncher.
                val i: Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                i.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
                try {
                    // If no app can handle the request, launch throws ActivityNotFoundException
                    // and a toast says speech is not supported.
                    fragment.speechLauncher.launch(i)
                } catch (ae: ActivityNotFoundException) {
                    fragment.showToast(
                        fragment.getString(R.string.speech_not_supported)
                    )
                }
            }
        }
    }
}
