/*
 * Caches one string setting read from DataStore preferences. applyValue keeps the value stored
 * under settings_value and falls back to text only when that key is absent.
 */
package settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** One stored text setting; applyValue keeps the value last written. */
class SettingsStore {
    @Volatile
    var value: String? = null

    fun applyValue(preferences: MutablePreferences, text: String) {
        value = preferences[KEY] ?: text
    }

    companion object {
        @JvmField
        val KEY = stringPreferencesKey("settings_value")
    }
}
