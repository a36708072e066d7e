package ui

/** Receives the airports that match the text typed in the route sheet. */
fun interface ResultsCallback {
    fun onResults(list: List<Any?>)
}
