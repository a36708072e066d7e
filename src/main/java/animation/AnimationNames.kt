/*
 * Animation holders that map a stored progress to a keyframe's start value. The subclasses add
 * only a kind or nothing.
 */
package animation

import keyframe.Keyframe

/** An animation over keyframes; progress 0..1 picks the value. */
open class BaseAnimation(@JvmField val keyframes: List<*>) {
    @JvmField
    var progress = 0f

    /** The current value as a number (start of the current keyframe). */
    fun getFloatValue(): Float {
        if (keyframes.isEmpty()) return 0f
        // Progress picks a keyframe by truncation, clamped into range. With 5 keyframes, progress
        // 0.6 gives index 2 and progress 1.5 gives index 4.
        val index = (progress * (keyframes.size - 1)).toInt().coerceIn(0, keyframes.size - 1)
        return ((keyframes[index] as? Keyframe)?.startValue as? Number)?.toFloat() ?: 0f
    }
}

/** An animation of a value that never changes (kind selects the value type). */
class KeyframeAnimation(keyframes: List<*>, @JvmField val kind: Int) : BaseAnimation(keyframes)

/** An animation between keyframed shapes. */
class ChatAdapter(keyframes: List<*>) : BaseAnimation(keyframes)
