/*
 * Provides three suspend blocks, one for each slide page of the intro, and each runs a different
 * entry animation on the shared slide holder. Each block builds a new animator every time it is
 * invoked, so launching a block again replays its animation from the start.
 */
package status

import app.flights.ui.ConstraintItemHolder
import app.flights.ui.IntroAnimator
import app.flights.ui.ScaleInAnimator
import app.flights.ui.SlideInAnimator
import kotlinx.coroutines.CoroutineScope

/** The intro slide holder whose page ActionHandler kind 24 watches (pages 0, 2, 3 are slides; 1 is the ad page). */
typealias StatusWatcher = ConstraintItemHolder

/** Page 0: the slide's entry animation (IntroAnimator). */
class StatusZeroTask(private val watcher: StatusWatcher, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not consulted; the animator runs immediately on whatever dispatcher launched
     * the block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        IntroAnimator(watcher).run()
    }
}

/** Page 2: the slide grows in (ScaleInAnimator). */
class StatusTwoTask(private val watcher: StatusWatcher, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScaleInAnimator(watcher).run()
    }
}

/** Page 3: title and subtitle slide in (SlideInAnimator). */
class StatusThreeTask(private val watcher: StatusWatcher, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SlideInAnimator(watcher).run()
    }
}
