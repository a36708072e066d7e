/*
 * A callback that takes a possibly null view and returns a Boolean result.
 */
package accessibility

import android.view.View

/** An accessibility page action. */
interface ViewCommand {
    fun goToPreviousPage(v: View?): Boolean
}
