/*
 * Declares the pieces of an asynchronous HTTP call layer: calls that report to a callback,
 * adapters that change a call's return type, value converters, a response wrapper with its
 * callback, and a fatal-error helper.
 */
package rest

import http.ConvertValue
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

/** A call that reports to a callback when it completes. */
interface HttpCall {
    fun enqueue(callback: Any)
}

/** The future of a call. */
class FutureWrapper(@JvmField val call: HttpCall) : CompletableFuture<Any?>()

/** Adapts a call to another return type. */
interface ResponseAdapter {
    fun responseType(): Type
    fun adapt(call: HttpCall): Any
}

/** Converts one value. */
interface ValueConverter {
    fun convert(o: Any?): Any?
}

/** A parsed response. */
open class RestResponse(@JvmField val body: Any?)

/** A REST call that parses HTTP responses. */
open class RestCall {
    /**
     * By default this wraps the raw body unchanged. The method is open, so a subclass can convert
     * the body instead.
     */
    open fun parseResponse(response: http.HttpResponse): RestResponse = RestResponse(response.body)
}

/** Told how a REST call ended. */
interface RestCallback {
    fun onFailure(call: RestCall, error: Throwable)
    fun onResponse(call: RestCall, response: RestResponse)
}

/** Rethrows errors no caller should swallow. */
object RestUtils {
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        // VirtualMachineError, ThreadDeath and LinkageError are rethrown at once. Every other
        // throwable returns normally, so the caller can go on to report it.
        if (error is VirtualMachineError || error is ThreadDeath || error is LinkageError) throw error
    }
}
