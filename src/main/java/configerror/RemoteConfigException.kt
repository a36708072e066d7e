package configerror

/** Remote config could not be read. */
class RemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)
