/*
 * HandledException is an open Exception subclass with an optional message and cause.
 * ErrorHandler.handle takes one and may return any result.
 */
package errors

/** An error handed to an ErrorHandler. */
open class HandledException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** Handles an error (may rethrow it). */
interface ErrorHandler {
    fun handle(error: HandledException): Any?
}
