package deeplinks

import android.app.PendingIntent
import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.gardarel.flightdetector.R

/**
 * Opens MainActivity on the main screen with one string argument (e.g. "type" = "premium"), which the main screen reads to pick where to go.
 */
fun Context.createExtraPendingIntent(key: String, value: String): PendingIntent =
    NavDeepLinkBuilder(this)
        .setGraph(R.navigation.nav_graph)
        .setDestination(R.id.mainFragment)
        .setArguments(bundleOf(key to value))
        .createPendingIntent()
