/*
 * Read-only view onto AppConfig for the nearby range sheet. Each getter reads AppConfig on every
 * access, so it always sees the current value and never caches it.
 */
package app.flightmap

/**
 * The preferences and callbacks the nearby range sheet reads, kept in AppConfig.
 */
object SharedPrefsHelper {
    val sharedPreferences get() = AppConfig.sharedPreferences
    val languageSelectCallback get() = AppConfig.primaryListener
    val locationReadyCallback get() = AppConfig.onLocationReady
}
