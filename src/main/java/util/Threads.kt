package util

import android.os.Looper

/** Thread checks. */
object Threads {
    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    }
}
