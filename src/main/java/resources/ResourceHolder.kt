package resources

/** Two resource slots; RunnableDispatcher kind 8 clears both. */
class ResourceHolder(@JvmField var first: Any?, @JvmField var second: Any?)
