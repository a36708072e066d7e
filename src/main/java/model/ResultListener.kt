/*
 * Reads an interleaved array of names and values by pair index.
 */
package model

/** Header names and values, interleaved (name at even index, value after it). */
class ResultListener(@JvmField val namesAndValues: Array<out String?>) {
    /**
     * Integer division drops an unpaired trailing name, so 5 entries give a size of 2.
     */
    val size get() = namesAndValues.size / 2

    fun name(index: Int) = namesAndValues[index * 2]

    /**
     * Reads entry 2i+1, so index 1 reads entry 3; an index at or past size can go out of bounds.
     */
    fun value(index: Int) = namesAndValues[index * 2 + 1]
}

/** One JSON record of a keyframe list. */
class JsonRecord(@JvmField val json: org.json.JSONObject)
