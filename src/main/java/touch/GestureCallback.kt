package touch

/** Told of a recognised swipe. */
fun interface GestureCallback {
    fun onSwipe(direction: Int)
}
