package compat

/** A posted callback and the handler it was posted to (RunnableDispatcher kind 5 removes it once). */
class DelayedCallbackHolder(@JvmField var handler: Any?, @JvmField var callback: Any?)
