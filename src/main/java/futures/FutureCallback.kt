package futures

/** Told of a future's success or failure. */
interface FutureCallback<V> {
    fun onSuccess(v: V)
    fun onFailure(e: Throwable)
}
