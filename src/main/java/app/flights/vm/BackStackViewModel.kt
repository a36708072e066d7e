/*
 * Holds a single source key; every setter overwrites it, so only the last screen recorded is kept.
 */
package app.flights.vm

import androidx.lifecycle.ViewModel

/**
 * Remembers which screen opened premium or onboarding ("fromFlightDetail", "fromSearchFragment", "fromSplash", ...).
 */
class BackStackViewModel : ViewModel() {

    /**
     * Empty until one of the setters runs.
     */
    var backStack: String = ""
        private set

    /** setSource under the name MainFragment uses. */
    fun addBackStack(key: String) = setSource(key)

    fun setSource(key: String) {
        backStack = key
    }

    fun setOrigin(key: String) = setSource(key)

    fun push(key: String) = setSource(key)

    fun setTabBackStackByTabKey(key: String) = setSource(key)
}
