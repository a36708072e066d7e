package tasks

/** A listener bound to its owner; kind selects the role. */
class ContinuationTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val listener: Any?)
