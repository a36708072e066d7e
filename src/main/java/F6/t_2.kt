// Own small type under the R8 name F6.a implements: a session settings source (values from the manifest or elsewhere).
package F6

import kotlin.time.Duration

/** Session settings: a() enabled, d() sampling rate, b() restart timeout (null = not set); c() refreshes them. */
interface t_2 {
    /**
     * All three getters may return null, so every caller needs its own fallback for an unset
     * value.
     */
    fun a(): Boolean?
    fun d(): Double?
    fun b(): Duration?
    suspend fun c()
}
