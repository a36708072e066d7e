package content

import animation.BaseAnimation

/** A trim-path setting: hidden, and start/end (percent) and offset (degrees) animations. */
class ChipAdapter(
    @JvmField val hidden: Boolean,
    @JvmField val start: BaseAnimation,
    @JvmField val end: BaseAnimation,
    @JvmField val offset: BaseAnimation
)
