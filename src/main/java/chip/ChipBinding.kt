package chip

/** Settings handed to crash handling. */
class ChipBinding(@JvmField val settings: Any?)
