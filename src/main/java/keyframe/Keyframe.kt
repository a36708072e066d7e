package keyframe

/** One keyframe: start and end values; static when both are the same. */
open class Keyframe(@JvmField val startValue: Any?, @JvmField val endValue: Any?) {
    fun isStatic(): Boolean = startValue == endValue
}
