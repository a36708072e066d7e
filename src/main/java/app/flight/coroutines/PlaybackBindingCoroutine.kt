/*
 * With a non-null flight, this starts playback, swaps two views' visibility, loads an image and
 * animates the progress value. It then fills the text views, using fallback chains that end in
 * "N/A". Because that branch touches views and starts a ValueAnimator without switching
 * dispatcher, the caller must already be on the main thread. A null flight instead runs
 * PlaybackStopTask on Main.
 */
package app.flight.coroutines

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import app.flightmap.hideView
import app.flightmap.showView
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playbackBindingCoroutine(flightModel: SimpleFlight?, fragment: PlaybackFragment, loadParam: String) {
    if (flightModel != null) {
        fragment.startPlayback(loadParam)

        hideView(fragment.binding.B)
        showView(fragment.binding.o)
        // The image URL is built from flightModel.alic plus ".png". The placeholder is a shimmer
        // that plays once (repeat count 0) over 800 ms and starts automatically.
        Glide.with(fragment.binding.G.context)
            .load("https://cdn.radarbox.com/airlines/" + flightModel.alic + ".png")
            .placeholder(ShimmerDrawable().apply {
                setShimmer(
                    Shimmer.AlphaHighlightBuilder().setDuration(800)
                        .setBaseAlpha(0.97F).setHighlightAlpha(0.9F)
                        .setRepeatCount(0).setAutoStart(true).build()
                )
            })
            .centerCrop()
            .into(fragment.binding.G)
        flightModel.progress?.let { prog ->
            if (prog.isNotEmpty()) {
                // Animates from 0 up to the progress value. For example, "42" (or "42.5") counts 0
                // to 42 over 800 ms, and each step goes to ValueAnimatorListener(fragment, 3). A
                // null, empty or non-numeric progress skips the animation.
                try {
                    val values = intArrayOf(0, prog.toDouble().toInt())
                    ValueAnimator.ofInt(*values).apply {
                        duration = 800
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(ValueAnimatorListener(fragment, 3))
                        start()
                    }
                } catch (_: Exception) {
                }
            }
        }

        // Or-ing adds the underline while keeping every flag already set.
        fragment.binding.s.paintFlags = fragment.binding.s.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        fragment.binding.H.text = if (!flightModel.alna.isNullOrEmpty()) flightModel.alna else "N/A"

        // Fallback order is fnia, then cs, then "N/A".
        fragment.binding.s.text = if (!flightModel.fnia.isNullOrEmpty()) {
            flightModel.fnia
        } else {
            if (!flightModel.cs.isNullOrEmpty()) flightModel.cs else "N/A"
        }

        fragment.binding.j.text = if (!flightModel.arrivalRelative.isNullOrEmpty()) {
            flightModel.arrivalRelative
        } else {
            "N/A"
        }

        // Takes the first non-empty value of departure, deps and depe, then appends aporgtzns in
        // parentheses. For example, an empty departure, deps "10:05" and an empty aporgtzns give
        // "10:05 (N/A)".
        fragment.binding.C.text =
            (if (!flightModel.departure.isNullOrEmpty()) flightModel.departure else if (!flightModel.deps.isNullOrEmpty()) flightModel.deps else if (!flightModel.depe.isNullOrEmpty()) flightModel.depe else "N/A") +
                    " (" + (if (!flightModel.aporgtzns.isNullOrEmpty()) flightModel.aporgtzns else "N/A") + ")"

        fragment.binding.D.text =
            if (!flightModel.aporgci.isNullOrEmpty()) flightModel.aporgci else "N/A"
        fragment.binding.E.text =
            if (!flightModel.aporgia.isNullOrEmpty()) flightModel.aporgia else "N/A"

        // The arrival chain runs in a different order: arre, then arrs, then arrival. For example,
        // an empty arre, arrs "14:20" and apdsttzns "UTC" give "14:20 (UTC)".
        fragment.binding.p.text =
            (if (!flightModel.arre.isNullOrEmpty()) flightModel.arre else if (!flightModel.arrs.isNullOrEmpty()) flightModel.arrs else if (!flightModel.arrival.isNullOrEmpty()) flightModel.arrival else "N/A") +
                    " (" + (if (!flightModel.apdsttzns.isNullOrEmpty()) flightModel.apdsttzns else "N/A") + ")"

        fragment.binding.q.text =
            if (!flightModel.apdstci.isNullOrEmpty()) flightModel.apdstci else "N/A"
        fragment.binding.r.text =
            if (!flightModel.apdstia.isNullOrEmpty()) flightModel.apdstia else "N/A"

        fragment.binding.E.isSelected = true
        fragment.binding.r.isSelected = true

    } else {
        // Suspends until PlaybackStopTask has run on Main.
        withContext(Dispatchers.Main) { PlaybackStopTask(fragment).run() }
    }
}
