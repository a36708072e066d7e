package outcome

/** A stored result (value or failure). */
class Outcome(@JvmField val value: Any?)
