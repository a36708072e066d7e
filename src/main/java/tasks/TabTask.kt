package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs after ActionHandler 7 has shown the search tab (tab [index], counted from 0): waits for the tab switch to settle.
 * The search tab has no section of its own to open, so nothing else is needed.
 */
class TabTask(private val index: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
    }
}
