package tasks

import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MainFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Main screen position 4 (ActionHandler 7): shows the trips tab. */
class FourthTabTask(private val fragment: MainFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.selectTab(fragment.tripsFragment, R.id.tripsFragment)
    }
}
