/*
 * Completes an Update message's reply when the update ends with a throwable or with none.
 */
package app.flight.store

import java.util.concurrent.CancellationException

object UpdateFailureHandler : Function2<Message.Update<Any?>, Throwable?, Unit> {
    override fun invoke(
        message: Message.Update<Any?>,
        throwable: Throwable?,
    ) {
        // A null throwable is replaced by a cancellation exception, so the reply always carries a
        // non-null error.
        val error = throwable ?: CancellationException(
            "DataStore scope was cancelled before updateData could complete",
        )
        (message).reply.M(
            t8.t_2(false, error),
        )
    }
}
