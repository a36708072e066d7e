/*
 * Releases a Surface and then its SurfaceTexture in a single call, always in that order.
 */
package render

import android.graphics.SurfaceTexture
import android.view.Surface

/** Releases a surface and its texture together. */
class ReleaseCallback(@JvmField val kind: Int, @JvmField val surface: Surface, @JvmField val texture: SurfaceTexture) {
    fun release() {
        surface.release()
        texture.release()
    }
}
