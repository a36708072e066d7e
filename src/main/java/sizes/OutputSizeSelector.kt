package sizes

/** Output sizes of a camera. */
class OutputSizeSelector(@JvmField val cameraId: String?, @JvmField val kind: Int)
