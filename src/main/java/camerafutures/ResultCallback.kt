/*
 * Outcome callback: onSuccess gets a typed result, onFailure gets the throwable.
 */
package camerafutures

/** Told of a result or a failure. */
interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(t: Throwable)
}
