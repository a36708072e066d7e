package value

import animation.BaseAnimation

/** Keyframed value of a shape: its keyframes and the animation built from them. */
interface AnimatableValue {
    fun getKeyframes(): List<*>
    fun toAnimatable(): BaseAnimation
    fun isSingleStatic(): Boolean
}
