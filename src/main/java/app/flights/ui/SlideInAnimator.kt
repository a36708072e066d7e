/*
 * Slides the subtitle in from the left and the title in from the right. The title starts 750 ms
 * later, 250 ms after the subtitle's 500 ms animation has finished.
 */
package app.flights.ui

import kotlinx.coroutines.delay

class SlideInAnimator(private val holder: ConstraintItemHolder) {
    suspend fun run() = runCatching {
        holder.binding.titleLayout.alpha = 0f
        holder.binding.subtitleLayout.alpha = 0f

        holder.binding.titleLayout.translationX = 1000f
        holder.binding.subtitleLayout.translationX = -1000f

        holder.binding.subtitleLayout.animate()
            .alpha(1f)
            .translationXBy(1000f)
            .setDuration(500).start()

        delay(750)

        holder.binding.titleLayout.animate()
            .alpha(1f)
            .translationXBy(-1000f)
            .setDuration(500).start()
    }
}
