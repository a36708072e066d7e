/*
 * Declares a base contract for building a launch Intent from an input, parsing its result, and
 * optionally returning a result synchronously.
 */
package app.contract

import android.content.Context
import android.content.Intent
import app.adapter.AdDismissListener

abstract class ResultContract {
    /**
     * The default returns null, so only subclasses that override this supply a result without
     * going through createIntent and parseResult.
     */
    open fun getSynchronousResult(context: Context, input: Any?): AdDismissListener? = null

    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
