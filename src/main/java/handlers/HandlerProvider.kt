package handlers

import android.os.Handler
import android.os.Looper

/** The main-thread handler. */
object HandlerProvider {
    @JvmStatic
    fun mainHandler() = Handler(Looper.getMainLooper())
}
