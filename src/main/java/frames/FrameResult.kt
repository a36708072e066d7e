package frames

/** The value computed for one animation frame. */
class FrameResult(@JvmField var value: Any?)
