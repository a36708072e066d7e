/*
 * Fills a flight detail screen from the fragment's current flightDetail record, and is a
 * suspending function type so it can be passed straight to a coroutine launch. invoke reads the
 * record once and asks the fragment to load more data by flight id. It then writes formatted text
 * into many binding views, using "N/A" for null or empty fields. Onboarded users get heading,
 * temperature, wind and similar values; others get six views shown and underlined instead. It also
 * starts an airline logo load and launches a route loader on the IO dispatcher.
 */
package app.flight.coroutines

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.setViewVisible
import app.flightmap.showView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns the receiver unless it is null or "", so every text field below can share one fallback,
 * usually "N/A".
 */
private fun String?.ifNullOrEmpty(default: String): String =
    if (isNullOrEmpty()) default else this

// Displays flight data on UI
class FlightDetailUiUpdate(
    private val fragment: FlightDetailFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every step sits in one runCatching, so the first exception silently skips every view update
     * after it. For example, a non-numeric progress or distance string throws
     * NumberFormatException there. The scope parameter is not read. The body sets view properties,
     * so callers run it where view changes are allowed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors while filling the views are ignored
        runCatching {
            // Exits only the lambda, so a missing record leaves every view untouched; nothing
            // follows the runCatching.
            val flightDetail = fragment.flightDetail ?: return@runCatching

            FlightDetailFragment.loadFlightByCode(fragment, flightDetail.fid)

            // Onboarded users get live values filled in. Otherwise the else branch reveals and
            // underlines placeholder views instead.
            if (AppConfig.isOnboarded) {
                if (AppConfig.weatherEnabled) {
                    // Only called when onboarding and the weather preference both hold.
                    FlightDetailFragment.loadFlightDataAsync(fragment)
                }
                // Keeps at most three characters, so "275.4" shows as "275°".
                FlightDetailFragment.getBinding(fragment).y0.text =
                    if (flightDetail.heading.isNullOrEmpty()) "N/A"
                    else "${flightDetail.heading.take(3)}°"
                // The "tempUnit" preference defaults to true, which shows the stored temperature
                // unchanged. False converts the parsed number through toFahrenheitString.
                FlightDetailFragment.getBinding(fragment).e1.text =
                    if (AppConfig.sharedPreferences.getBoolean("tempUnit", true)) {
                        if (flightDetail.temperature.isNullOrEmpty()) "N/A"
                        else flightDetail.temperature
                    } else {
                        // A null, empty or non-numeric temperature passes null through.
                        FlightDetailFragment.toFahrenheitString(flightDetail.temperature?.toDoubleOrNull())
                    }
                // Joins direction and speed as in "270/15kts". Only the direction is checked for
                // emptiness.
                FlightDetailFragment.getBinding(fragment).n1.text =
                    if (flightDetail.windDirection.isNullOrEmpty()) "N/A"
                    else "${flightDetail.windDirection}/${flightDetail.windSpeed}kts"
                FlightDetailFragment.getBinding(fragment).Z0.text =
                    if (flightDetail.sq.isNullOrEmpty()) "N/A"
                    else flightDetail.sq
                FlightDetailFragment.getBinding(fragment).q0.text =
                    if (flightDetail.fir.isNullOrEmpty()) "N/A" else flightDetail.fir
                FlightDetailFragment.getBinding(fragment).s0.text =
                    if (flightDetail.ffDate.isNullOrEmpty()) "N/A"
                    else flightDetail.ffDate
            } else {
                // toString on a null departureRelative yields "null", so these two views show only
                // when the value is present.
                FlightDetailFragment.getBinding(fragment).x0.setViewVisible(fragment.flightDetail?.departureRelative.toString() != "null")
                FlightDetailFragment.getBinding(fragment).w0.setViewVisible(fragment.flightDetail?.departureRelative.toString() != "null")
                FlightDetailFragment.getBinding(fragment).apply {
                    f1.showView()
                    o1.showView()
                    a1.showView()
                    r0.showView()
                    z0.showView()
                    t0.showView()

                    // Assigning rather than or-ing replaces any other paint flags these views had
                    // with underline alone.
                    f1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    o1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    a1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    r0.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    z0.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    t0.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }
            }

            // The logo image is chosen by airlineCode alone. The request uses the image view's
            // context.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(FlightDetailFragment.getBinding(fragment).i1.context)
                .load("https://cdn.radarbox.com/airlines/${flightDetail.airlineCode}.png")
            // Shown until the logo loads. It starts itself and sweeps left to right every 800 ms
            // between alphas 0.97 and 0.9.
            val shimmer = ShimmerDrawable()
            shimmer.setShimmer(
                Shimmer.AlphaHighlightBuilder()
                    .setDuration(800)
                    .setBaseAlpha(0.97f)
                    .setHighlightAlpha(0.9f)
                    .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                    .setAutoStart(true)
                    .build()
            )
            requestBuilder.placeholder(shimmer).into(FlightDetailFragment.getBinding(fragment).i1)

            if (!flightDetail.progress.isNullOrEmpty()) {
                // A decimal progress such as "42.5" animates to its whole part.
                FlightDetailFragment.animateProgress(fragment, flightDetail.progress.toDouble().toInt())
            }

            val departureCode = flightDetail.depIcaoCode
            val arrivalCode = flightDetail.arrivalIcaoCode

            // FlightRouteLoader is itself a suspend block taking a scope, so it is passed as the
            // launch body. It runs on the IO dispatcher, tied to the fragment's lifecycle.
            fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = FlightRouteLoader(
                    fragment,
                    departureCode,
                    arrivalCode
                )
            )

            FlightDetailFragment.getBinding(fragment).apply {
                // Selection is set on these views, and on c0 below; TextViews need it for marquee
                // scrolling.
                r.isSelected = true
                G0.isSelected = true
                A0.isSelected = true

                n.text = flightDetail.airline.ifNullOrEmpty("N/A")
                // Prefers flightCode, then cs, then "N/A", skipping empty strings as well as
                // nulls.
                O0.text = flightDetail.flightCode?.takeIf { it.isNotEmpty() } ?: flightDetail.cs?.takeIf { it.isNotEmpty() } ?: "N/A"
                // A scheduled flight shows departureRelative first; any other status prefers
                // arrivalRelative. Each falls back to the other.
                M.text = if (flightDetail.status == "scheduled") {
                    flightDetail.departureRelative?.takeIf { it.isNotEmpty() } ?: flightDetail.arrivalRelative?.takeIf { it.isNotEmpty() } ?: "N/A"
                } else {
                    flightDetail.arrivalRelative?.takeIf { it.isNotEmpty() } ?: flightDetail.departureRelative?.takeIf { it.isNotEmpty() } ?: "N/A"
                }

                // Only both terminal and gate empty hides this block. With just a gate, the text
                // starts with a space, as in " Gate 12".
                if (flightDetail.depterm.isNullOrEmpty() && flightDetail.depgate.isNullOrEmpty()) {
                    g1.hideView()
                    i0.hideView()
                } else {
                    h1.showView()
                    val terminalInfo = if (!flightDetail.depterm.isNullOrEmpty()) fragment.getString(R.string.terminal) + " " + flightDetail.depterm else ""
                    val gateInfo = if (!flightDetail.depgate.isNullOrEmpty()) fragment.getString(R.string.gate) + " " + flightDetail.depgate else ""
                    e0.text = "$terminalInfo $gateInfo"
                    i0.text = "$terminalInfo $gateInfo"
                }

                // Same rule for the arrival side, with its own pair of views.
                if (flightDetail.arrterm.isNullOrEmpty() && flightDetail.arrgate.isNullOrEmpty()) {
                    y.hideView()
                    z.hideView()
                } else {
                    h1.showView()
                    val terminalInfo = if (!flightDetail.arrterm.isNullOrEmpty()) fragment.getString(R.string.terminal) + " " + flightDetail.arrterm else ""
                    val gateInfo = if (!flightDetail.arrgate.isNullOrEmpty()) fragment.getString(R.string.gate) + " " + flightDetail.arrgate else ""
                    u.text = "$terminalInfo $gateInfo"
                    z.text = "$terminalInfo $gateInfo"
                }

                if (!flightDetail.status.isNullOrEmpty()) {
                    val context = fragment.requireContext()
                    // Skipped for null or empty status, so the status views keep whatever they
                    // showed before.
                    FlightDetailFragment.showStatus(fragment, context, flightDetail.status)
                }

                j0.text = flightDetail.departureRelative.ifNullOrEmpty("N/A")
                t.text = flightDetail.arrivalRelative.ifNullOrEmpty("N/A")

                // Scheduled-time order is departureTime, then departureTime2, then depe. The
                // actual-time line below reverses it to start with depe.
                val depTime = flightDetail.departureTime?.takeIf { it.isNotEmpty() } ?: flightDetail.departureTime2?.takeIf { it.isNotEmpty() } ?: flightDetail.depe?.takeIf { it.isNotEmpty() } ?: "N/A"
                b1.text = "$depTime (${flightDetail.departureTimeZone?.takeIf { it.isNotEmpty() } ?: "N/A"})"
                c1.text = flightDetail.departureCity.ifNullOrEmpty("N/A")
                d1.text = flightDetail.departureCityCode.ifNullOrEmpty("N/A")

                // arrivalTime2 takes precedence over arrivalTime here, while the A and b views
                // below show each one separately.
                val arrTime = flightDetail.arrivalTime2?.takeIf { it.isNotEmpty()} ?: flightDetail.arrivalTime?.takeIf { it.isNotEmpty() } ?: "N/A"
                n0.text = "$arrTime (${flightDetail.arrivalTimeZone?.takeIf { it.isNotEmpty() } ?: "N/A"})"
                o0.text = flightDetail.arrivalCity.ifNullOrEmpty("N/A")
                p0.text = flightDetail.arrivalCityCode.ifNullOrEmpty("N/A")

                B0.text = flightDetail.planeIcaoIdentifier.ifNullOrEmpty("N/A")
                // distance is parsed as a number and divided by 1.852, e.g. "1000" gives
                // "539.96 NM". The format uses the default locale's decimal separator.
                G0.text = if (flightDetail.distance.isNullOrEmpty()) "N/A" else "${String.format("%.2f", flightDetail.distance.toDouble() / 1.852)} NM"

                // Treats timeStamp as epoch milliseconds and formats it in the default locale and
                // time zone, e.g. "05-Mar-24".
                T.text = SimpleDateFormat("dd-MMM-yy").format(Calendar.getInstance().apply { timeInMillis = flightDetail.timeStamp }.time)

                // A duration wins, suffixed with " Flight". Otherwise the first nine characters of
                // arrivalRelative are shown.
                A0.text = when {
                    !flightDetail.duration.isNullOrEmpty() -> flightDetail.duration + " Flight"
                    !flightDetail.arrivalRelative.isNullOrEmpty() -> flightDetail.arrivalRelative.take(9)
                    else -> "N/A"
                }

                val depActualTime = flightDetail.depe?.takeIf { it.isNotEmpty() } ?: flightDetail.departureTime?.takeIf { it.isNotEmpty() } ?: flightDetail.departureTime2?.takeIf { it.isNotEmpty() } ?: "N/A"
                k0.text = "$depActualTime (${flightDetail.departureTimeZone?.takeIf { it.isNotEmpty() } ?: "N/A"})"
                c.text = "${flightDetail.departureTime?.takeIf { it.isNotEmpty() } ?: flightDetail.departureTime2?.takeIf { it.isNotEmpty() } ?: flightDetail.depe?.takeIf { it.isNotEmpty() } ?: "N/A"} (${flightDetail.departureTimeZone?.takeIf { it.isNotEmpty() } ?: "N/A"})"
                c0.text = flightDetail.departureAirport.ifNullOrEmpty("N/A")
                c0.isSelected = true
                g0.text = flightDetail.depIcaoCode.ifNullOrEmpty("N/A")
                f0.text = flightDetail.departureCityCode.ifNullOrEmpty("N/A")
                d0.text = flightDetail.departureCity.ifNullOrEmpty("N/A")

                s.text = flightDetail.arrivalCity.ifNullOrEmpty("N/A")
                val arrActualTime = flightDetail.arrivalTime.ifNullOrEmpty("N/A")
                A.text = "$arrActualTime (${flightDetail.arrivalTimeZone?.takeIf { it.isNotEmpty() } ?: "N/A"})"
                b.text = "${flightDetail.arrivalTime2.ifNullOrEmpty("N/A")} (${flightDetail.arrivalTimeZone?.takeIf { it.isNotEmpty() } ?: "N/A"})"
                r.text = flightDetail.arrivalAirport.ifNullOrEmpty("N/A")
                w.text = flightDetail.arrivalIcaoCode.ifNullOrEmpty("N/A")
                v.text = flightDetail.arrivalCityCode.ifNullOrEmpty("N/A")

                q.text = if (!flightDetail.altitude.isNullOrEmpty()) "${flightDetail.altitude} ft" else "N/A"
                D0.text = flightDetail.currentLatitude.ifNullOrEmpty("N/A")
                F0.text = flightDetail.currentLongitude.ifNullOrEmpty("N/A")

                O.text = flightDetail.planeNumber.ifNullOrEmpty("N/A")
                k.text = flightDetail.planeName.ifNullOrEmpty("N/A")
                T0.text = flightDetail.regNo.ifNullOrEmpty("N/A")
                // Converts knots to km/h after truncating to an integer, so speed 450 gives 833.4,
                // rounded to "833 km/h".
                val speedKmh = if (flightDetail.speed != null) (flightDetail.speed.toInt() * 1.852).roundToInt() else null
                Y0.text = if (speedKmh != null) "${speedKmh} km/h" else "N/A"

                K.text = flightDetail.planeNumber.ifNullOrEmpty("N/A")

                l.text = flightDetail.airlineCode.ifNullOrEmpty("N/A")
                o.text = flightDetail.airline.ifNullOrEmpty("N/A")
                h.text = flightDetail.airlineIataCode.ifNullOrEmpty("N/A")
                i.text = flightDetail.airlineCode.ifNullOrEmpty("N/A")

                val seatInfo = flightDetail.seatmaps?.seatsConf?.split("|")
                if (seatInfo != null) {
                    if (seatInfo.size >= 4) {
                        m0.text = seatInfo[3].toString()
                        if (AppConfig.isOnboarded) {
                            I.text = seatInfo[1].toString()
                        } else {
                            J.showView()
                            J.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        }
                    }
                } else {
                    V0.hideView()
                }

                // Each value 1 to 7 found in dooperation turns one matching view white on green.
                // Absent values leave their views unchanged, so earlier highlights stay.
                if (!flightDetail.dooperation.isNullOrEmpty()) {
                    b0.showView()

                    if (flightDetail.dooperation.contains(1)) {
                        a0.setTextColor(Color.WHITE)
                        a0.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                    if (flightDetail.dooperation.contains(2)) {
                        U.setTextColor(Color.WHITE)
                        U.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                    if (flightDetail.dooperation.contains(3)) {
                        V.setTextColor(Color.WHITE)
                        V.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                    if (flightDetail.dooperation.contains(4)) {
                        W.setTextColor(Color.WHITE)
                        W.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                    if (flightDetail.dooperation.contains(5)) {
                        X.setTextColor(Color.WHITE)
                        X.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                    if (flightDetail.dooperation.contains(6)) {
                        Y.setTextColor(Color.WHITE)
                        Y.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                    if (flightDetail.dooperation.contains(7)) {
                        Z.setTextColor(Color.WHITE)
                        Z.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.green)
                    }
                }
            }
        }
    }
}
