package app.callbacks

/** The lock ActionLambda kind 0 releases. */
typealias MutexLock = kotlinx.coroutines.sync.Mutex
