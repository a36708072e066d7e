package tracing

import android.graphics.Path
import android.graphics.PathMeasure

/** Scratch objects for trimming paths. */
class PathCache {
    @JvmField val measure = PathMeasure()
    @JvmField val segment = Path()
}
