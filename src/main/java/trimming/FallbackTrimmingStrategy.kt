package trimming

/** Keeps the first [maxFrames] frames. */
class FallbackTrimmingStrategy(@JvmField val maxFrames: Int = 1024) {
    fun trim(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> =
        if (stackTrace.size <= maxFrames) stackTrace else stackTrace.copyOf(maxFrames)
}
