package camerax

/** Camera set-up failed. */
class CameraInitException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** An operation was cancelled. */
class OperationCanceledException(message: String? = null) : Exception(message)
