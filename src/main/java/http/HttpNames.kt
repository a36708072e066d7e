package http

import java.io.IOException

/** An HTTP call. */
open class HttpCall

/** An HTTP response. */
open class HttpResponse(@JvmField val code: Int = 200, @JvmField val body: String? = null)

/** Told how an HTTP call ended. */
interface HttpCallback {
    fun onFailure(call: HttpCall, e: IOException)
    fun onResponse(call: HttpCall, response: HttpResponse)
}
