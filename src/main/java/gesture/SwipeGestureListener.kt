package gesture

import android.view.GestureDetector

/** Gesture listener of its owner; uses the default handling for every gesture. */
class SwipeGestureListener(@JvmField val owner: Any?) : GestureDetector.SimpleOnGestureListener()
