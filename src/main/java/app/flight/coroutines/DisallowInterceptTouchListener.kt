package app.flight.coroutines

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener that keeps the parent from intercepting move events
 */
class DisallowInterceptTouchListener : RecyclerView.OnItemTouchListener {
    /**
     * Only move events stop the parent from intercepting, so horizontal or vertical drags stay
     * with this list.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false never consumes the event; the list still handles it normally.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // No additional action needed
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
