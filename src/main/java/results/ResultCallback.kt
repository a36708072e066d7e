/*
 * Single-method callback that receives an int code with serializable data.
 */
package results

import java.io.Serializable

/** Receives a result code and its data. */
interface ResultCallback {
    fun onResult(code: Int, data: Serializable)
}
