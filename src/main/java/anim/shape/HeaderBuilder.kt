/*
 * Keeps name/value pairs in one flat list, each name at an even index with its value right after
 * it. add and addLine store entries through CoroutineUtils.addLenient. get and removeAll match
 * names without regard to case, and build copies the list into a ResultListener. getByType reads
 * PropertyBinding entries from the same list.
 */
package anim.shape

import converter.Converter
import model.ResultListener
import util.CoroutineUtils

class HeaderBuilder(kind: Int) {
    /**
     * kind 1 presizes the list for 20 entries, which is 10 pairs; any other kind uses the default
     * capacity.
     */
    val namesAndValues: ArrayList<Any> = when (kind) {
        1 -> ArrayList(20)
        else -> ArrayList()
    }

    fun build(): ResultListener {
        @Suppress("UNCHECKED_CAST")
        val result: Array<out String?> = (namesAndValues as List<String>).toTypedArray()
        return ResultListener(result)
    }

    /**
     * Runs both CoroutineUtils checks before storing the pair; addLenient below stores it without
     * them.
     */
    fun add(name: String, value: String) {
        CoroutineUtils.checkName(name)
        CoroutineUtils.checkValue(value, name)
        CoroutineUtils.addLenient(this, name, value)
    }

    fun addLenient(name: String, value: String) {
        CoroutineUtils.addLenient(this, name, value)
    }

    /**
     * The colon search starts at index 1, so a leading colon stays in the name: ":a:b" gives name
     * ":a" and value "b". A line whose only colon comes first, as ":x", gives name "" and value
     * "x". A line with no colon is stored whole under name "". The line must not be empty, because
     * line[0] is read.
     */
    fun addLine(line: String) {
        val index: Int = line.indexOf(':', startIndex = 1)
        if (index != -1) {
            val substring: String = line.substring(startIndex = 0, endIndex = index)
            val substring1: String = line.substring(index + 1)
            addLenient(substring, substring1)
        } else if (line[0] == ':') {
            val substring2: String = line.substring(1)
            addLenient(name = "", value = substring2)
        } else {
            addLenient(name = "", value = line)
        }
    }

    /**
     * Starts at size - 2, the last name. An empty list gives -2, so the loop does not run and null
     * is returned.
     */
    operator fun get(name: String): String? {
        val RangeResult = 2
        var i: Int = namesAndValues.size - RangeResult
        val RqRange = 0
        val RqStep = -RangeResult
        // Walk the name/value pairs from the end so the last added value wins
        for (i in i downTo RqRange step -RqStep) {
            if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                return namesAndValues[i + 1] as String
            }
        }
        return null
    }

    /**
     * After a match both entries are removed and i steps back by 2, so the pair that slid into
     * index i is checked next: with [a, 1, A, 2] and name "a", both pairs are removed.
     */
    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                i -= 2
            }
            i += 2
        }
    }

    @Synchronized
    fun getByType(valueType: Class<*>): Converter? {
        val iterator_size = namesAndValues.size
        for (num in 0 until iterator_size) {
            // This looks for PropertyBinding entries and skips the others, unlike the other
            // methods, which read the entries as strings.
            val e = namesAndValues[num] as? PropertyBinding ?: continue
            if (e.valueClass.isAssignableFrom(valueType)) {
                return e.converter
            }
        }
        return null
    }
}
