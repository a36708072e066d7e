package support

/** Holds the controller a task works on. */
class TaskHolder(@JvmField val controller: Any?)
