package surface

import android.util.Size
import android.view.Surface
import render.ReleaseCallback

/** A request for a surface of [resolution]. */
class SurfaceRequest(@JvmField val resolution: Size) {
    @JvmField
    var provided: Surface? = null

    fun provide(surface: Surface, executor: Any?, release: ReleaseCallback) {
        provided = surface
    }
}

/** Told when a surface is requested. */
interface SurfaceListener {
    fun onSurfaceRequested(request: SurfaceRequest)
}
