package support

/** Key of one animation frame: range, values and position. */
class FrameKey(@JvmField val kind: Int) {
    @JvmField var start = 0f
    @JvmField var end = 0f
    @JvmField var startValue: Any? = null
    @JvmField var endValue: Any? = null
    @JvmField var offset = 0f
    @JvmField var scale = 0f
    @JvmField var fraction = 0f
}
