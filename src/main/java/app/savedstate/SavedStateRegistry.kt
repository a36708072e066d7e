/*
 * restore copies each key's nested Bundle into a map and overwrites keys seen before; a null state
 * adds nothing.
 */
package app.savedstate

import android.os.Bundle

/** Saved state by key, restored once each. */
class SavedStateRegistry {
    private val restored = LinkedHashMap<String, Bundle?>()

    fun restore(state: Bundle?) {
        state?.keySet()?.forEach { restored[it] = state.getBundle(it) }
    }

    /**
     * remove hands out the entry once, so a second call, or an unknown key, returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? = restored.remove(key)
}
