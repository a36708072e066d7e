package app.flight.coroutines

/** Wakes the threads waiting on the stream's window (DeferredFactoryProvider's settings kind). */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun S8.x_2.notifyAll() = (this as java.lang.Object).notifyAll()
