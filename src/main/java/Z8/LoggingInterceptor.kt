package Z8

/** OkHttp's logging interceptor under the name the API clients import. */
typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
