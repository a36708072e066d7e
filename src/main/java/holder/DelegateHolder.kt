package holder

/** Holds the object another part delegates to. */
class DelegateHolder(@JvmField var delegate: Any?)
