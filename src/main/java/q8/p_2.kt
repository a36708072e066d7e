package q8

/** String helpers of the ticket parser. */
object p_2 {
    fun m0(text: String, prefix: String) = text.removePrefix(prefix)
}
