/*
 * Fades the card in while scaling it from 0.7 to full size. The footer starts after 500 ms, just
 * as the card's 500 ms animation ends, so the whole sequence takes about 1000 ms.
 */
package app.flights.ui

import kotlinx.coroutines.delay

class ScaleInAnimator(private val holder: ConstraintItemHolder) {
    suspend fun run() = runCatching {
        holder.binding.cardLayout.scaleX = 0.7f
        holder.binding.cardLayout.scaleY = 0.7f
        holder.binding.cardLayout.alpha = 0f

        holder.binding.cardFooter.scaleX = 0.7f
        holder.binding.cardFooter.scaleY = 0.7f
        holder.binding.cardFooter.alpha = 0f

        holder.binding.cardLayout.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500).start()

        // Waiting the card's full duration makes the footer start only after the card has settled.
        delay(500)

        holder.binding.cardFooter.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500).start()
    }
}
