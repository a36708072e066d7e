// Own small type under the R8 name ValueAnimatorListener kind 5 fades (no app code builds it).
package O4

import android.graphics.drawable.Drawable

/** A fading drawable: j is the drawable, x the current alpha fraction. */
class c_2(@JvmField val j: Drawable) {
    /**
     * Starts at 1f. The class only stores it, so the animating caller must apply it to j.
     */
    @JvmField
    var x = 1f
}
