/*
 * Two callbacks: one for a changed position with its extra values and flag, one for new edge
 * coordinates.
 */
package layout

/** Told when a position or bounds change. */
interface PositionListener {
    fun onPositionChanged(range: Int, index: Int, extra: Int, enabled: Boolean)
    fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)
}
