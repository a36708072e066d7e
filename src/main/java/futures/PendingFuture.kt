package futures

import java.util.concurrent.CompletableFuture

/** A future that is completed or cancelled from outside. */
class PendingFuture : CompletableFuture<Any?>()
