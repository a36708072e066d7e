package app.flightmap

import android.os.SystemClock
import android.view.View

// The last click time is shared by all listeners
class DebouncedClickListener(private val duration:Long, private val action:()->Unit):View.OnClickListener{
    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < duration) return
        action()
        // Stamped after the action, so the window counts from when the action returns.
        lastClickTime = SystemClock.elapsedRealtime()

    }
}
