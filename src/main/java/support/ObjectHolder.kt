package support

/** Holds one object. */
class ObjectHolder(@JvmField var content: Any?)
