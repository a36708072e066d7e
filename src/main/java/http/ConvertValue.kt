package http

/** A value to convert. */
class ConvertValue(@JvmField val value: Any?)
