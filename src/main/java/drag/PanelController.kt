/*
 * Stores a drag-state integer. continueSettling and isReady both return true exactly when it
 * equals 2, and setDragState writes any value without a range check.
 */
package drag

/** Drag state of a sliding panel: 0 = idle, 1 = dragging, 2 = settling. */
class PanelController {
    @JvmField
    var dragState = 0

    fun setDragState(state: Int) {
        dragState = state
    }

    /** True while the panel still settles. */
    fun continueSettling(): Boolean = dragState == 2

    /** True while a settle is under way and can go on. */
    fun isReady(): Boolean = continueSettling()
}
