/*
 * Copies the chat response's text to the clipboard on a long press and returns true, consuming the
 * event so that no click follows.
 */
package app.flights.ui

import utils.ViewUtils
import app.flightmap.copyToClipboard
import android.view.View
import app.chat.ChatResponseModel

class CopyOnLongClickListener(
    val holder: ConstraintCityHolder,
    val info: ChatResponseModel,) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {

        ViewUtils.copyToClipboard(holder.binding.root.context, info.text.toString())
        return true
    }
}
