/*
 * Maps a stored number to a Priority by ordinal: 0 gives DEFAULT and 2 gives HIGHEST; 3 or a
 * negative number throws IllegalArgumentException.
 */
package priority

/** Event priorities by their stored number. */
object PriorityMapper {
    /**
     * The order of the constants is the stored mapping, so reordering them changes how saved
     * numbers are read.
     */
    enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

    @JvmStatic
    fun fromInt(value: Int): Priority = Priority.values().getOrElse(value) { throw IllegalArgumentException("Unknown Priority for value $value") }
}
