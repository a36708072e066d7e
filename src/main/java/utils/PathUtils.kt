package utils

import android.graphics.Path
import tracing.PathCache

/** Trims a path to the part between start and end (fractions of its length), shifted by offset. */
object PathUtils {
    @JvmField
    val pathCache = PathCache()

    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) {
        if (start == 0f && end == 1f) return
        val cache = pathCache
        cache.measure.setPath(path, false)
        val length = cache.measure.length
        if (length < 1f || Math.abs(end - start - 1f) < 0.01f) return
        val from = ((start + offset) % 1f) * length
        val to = ((end + offset) % 1f) * length
        cache.segment.reset()
        if (from <= to) {
            cache.measure.getSegment(from, to, cache.segment, true)
        } else {
            cache.measure.getSegment(from, length, cache.segment, true)
            cache.measure.getSegment(0f, to, cache.segment, true)
        }
        path.set(cache.segment)
    }
}
