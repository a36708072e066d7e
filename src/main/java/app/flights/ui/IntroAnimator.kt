/*
 * Plays a staggered entrance on a ConstraintItemHolder's layout. The logo slides in from the left,
 * and the header, body and footer slide up. The animations start at 0, 300, 500 and 700 ms and
 * each lasts 500 ms. It must run on the main thread because it sets view properties. runCatching
 * returns any exception as a Result instead of throwing it.
 */
package app.flights.ui

import android.view.animation.AccelerateDecelerateInterpolator
import kotlinx.coroutines.delay

class IntroAnimator(private val holder: ConstraintItemHolder) {
    suspend fun run() = runCatching {
        holder.binding.logoImage.alpha = 0f
        holder.binding.headerLayout.alpha = 0f
        holder.binding.bodyLayout.alpha = 0f
        holder.binding.footerLayout.alpha = 0f

        // Each view starts 1000 px off its final place. The By animations below move it back by
        // exactly that amount, ending at 0.
        holder.binding.logoImage.translationX = -1000f
        holder.binding.headerLayout.translationY = 1000f
        holder.binding.bodyLayout.translationY = 1000f
        holder.binding.footerLayout.translationY = 1000f

        holder.binding.logoImage.animate()
            .alpha(1f)
            .translationXBy(1000f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(500).start()

        // delay suspends without blocking, so the started animations keep running while the next
        // one waits.
        delay(300)

        holder.binding.headerLayout.animate()
            .alpha(1f)
            .translationYBy(-1000f)
            .setDuration(500).start()

        delay(200)

        holder.binding.bodyLayout.animate()
            .alpha(1f)
            .translationYBy(-1000f)
            .setDuration(500).start()

        delay(200)

        holder.binding.footerLayout.animate()
            .alpha(1f)
            .translationYBy(-1000f)
            .setDuration(500).start()
    }
}
