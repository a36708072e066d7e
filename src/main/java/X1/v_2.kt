// Own small types under the R8 names ValueAnimatorListener kind 6 drives (an animated drawable no app code builds).
package X1

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Redraw mode of the drawable. */
enum class a { ENABLED, DISABLED }

/** Progress source: a() is the current progress. */
class b_2 {
    @JvmField
    var progress = 0f

    /**
     * Returns whatever progress was last set, with no clamping to any range.
     */
    fun a(): Float = progress
}

/** A layer that takes a progress value. */
class LayerProgress {
    @JvmField
    var progress = 0f

    /**
     * Stores value as given, with no range check.
     */
    fun s(value: Float) {
        progress = value
    }
}

/** An animated drawable: H = redraw mode, b = progress source, o = its layer (if any). */
class v_2 : Drawable() {
    @JvmField var H = a.ENABLED
    @JvmField val b = b_2()
    /**
     * Null when the drawable has no layer, so callers must check before passing progress on.
     */
    @JvmField var o: LayerProgress? = null

    /**
     * draw, setAlpha and setColorFilter have empty bodies, so this drawable paints nothing itself
     * and ignores alpha and filter changes.
     */
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
