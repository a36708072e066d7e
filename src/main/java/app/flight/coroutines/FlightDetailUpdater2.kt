/*
 * Fills the detail screen of a FlightDetailFragment from the flight the fragment currently holds,
 * writing values into the fragment's view binding and using "N/A" wherever a field is missing.
 * FlightDetailUpdater2 keeps only the fragment. run() asks the fragment for the flight, starts its
 * loads and gets the binding. It then sets texts, visibility, tints and the airline logo in a
 * single pass. AppConfig.weatherEnabled picks one of two branches near the start, and both paths
 * then share the same sequence. Airport weather is loaded separately by an AirportWeatherLoader
 * launched on the IO dispatcher in the fragment's lifecycleScope, so it runs alongside the rest of
 * run().
 */
package app.flight.coroutines

import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.setViewVisible
import app.flightmap.showView
import app.util.StringUtils
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the fragment, so one instance can call run() repeatedly. Each call that
 * finds a flight rewrites the views from whatever flight the fragment returns at that moment.
 */
class FlightDetailUpdater2(private val fragment: FlightDetailFragment) {
    suspend fun run() {
        runCatching {
            // runCatching is inline, so this return leaves run() itself; when there is no flight,
            // nothing on screen changes.
            val activeFlight = fragment.getSimpleFlight() ?: return
            // Both loads take fid. loadFlightById is called only in the weatherEnabled branch, and
            // always after this call.
            fragment.loadFlightByCode(activeFlight.fid)

            val binding = fragment.getBinding()

            // With weatherEnabled, only y0, Z0, q0, e1, n1 and s0 are filled here. Otherwise w0,
            // x0, N and the six underlined views are handled instead, and none of the texts above
            // are touched.
            if (AppConfig.weatherEnabled) {
                fragment.loadFlightById(activeFlight.fid)
                // hd is turned into a string, passed through fitToLength with a length of 3, and
                // given a trailing degree sign.
                binding.y0.text = if (activeFlight.hd.toString().isNotEmpty()) {
                    "${StringUtils.fitToLength(3, activeFlight.hd.toString())}°"
                } else {
                    "N/A"
                }
                binding.Z0.text = if (!activeFlight.sq.isNullOrEmpty()) activeFlight.sq else "N/A"
                binding.q0.text = if (!activeFlight.fir.isNullOrEmpty()) activeFlight.fir else "N/A"
                val preferences = AppConfig.sharedPreferences
                // The "tempUnit" preference defaults to true when unset; true shows wxairtemp as
                // stored, false shows it through toFahrenheitString.
                binding.e1.text = if (preferences.getBoolean("tempUnit", true)) {
                    if (!activeFlight.wxairtemp.isNullOrEmpty()) activeFlight.wxairtemp else "N/A"
                } else {
                    if (!activeFlight.wxairtemp.isNullOrEmpty()) {
                        val temperature = activeFlight.wxairtemp.toString().toDoubleOrNull()
                        fragment.toFahrenheitString(temperature)
                    } else {
                        "N/A"
                    }
                }
                // Joins the two values with a slash and a "kts" suffix, e.g. wxwdir "270" and
                // wxwspd "15" give "270/15kts".
                binding.n1.text = if (!activeFlight.wxwdir.isNullOrEmpty()) {
                    "${activeFlight.wxwdir}/${activeFlight.wxwspd}kts"
                } else {
                    "N/A"
                }
                binding.s0.text = if (!activeFlight.day.isNullOrEmpty()) activeFlight.day else "N/A"
            } else {
                // True only when departureRelative does not print as "null" and containsText finds
                // none of the listed words in it. The first word that matches ends the chain
                // early.
                var show =
                    fragment.getSimpleFlight()?.departureRelative.toString() != "null" &&
                        !StringUtils.containsText("In", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("days", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("day", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("month", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("months", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("year", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("years", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("minutes ago", fragment.getSimpleFlight()?.departureRelative.toString())
                setViewVisible(binding.w0, show)

                // Recomputes the same expression for x0, so w0 and x0 always end up with the same
                // visibility.
                show =
                    fragment.getSimpleFlight()?.departureRelative.toString() != "null" &&
                        !StringUtils.containsText("In", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("days", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("day", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("month", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("months", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("year", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("years", fragment.getSimpleFlight()?.departureRelative.toString()) &&
                        !StringUtils.containsText("minutes ago", fragment.getSimpleFlight()?.departureRelative.toString())
                setViewVisible(binding.x0, show)
                // N is only ever hidden in this method, never shown. Once a flight with one of
                // these three statuses hides it, it stays hidden for later flights.
                if (activeFlight.status == "estimated" ||
                    activeFlight.status == "scheduled" ||
                    activeFlight.status == "cancelled"
                ) {
                    hideView(binding.N)
                }
                showView(binding.f1)
                showView(binding.o1)
                showView(binding.a1)
                showView(binding.r0)
                showView(binding.z0)
                showView(binding.t0)
                // Assigning paintFlags, rather than OR-ing into the existing value, leaves
                // underline as the only flag on each of these six views.
                binding.f1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.o1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.a1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.r0.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.z0.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.t0.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }

            if (!activeFlight.progress.isNullOrEmpty()) {
                // A decimal progress such as "45.5" animates to its whole part.
                fragment.animateProgress(activeFlight.progress.toDouble().toInt())
            }

            // The logo URL is built from alic, and the request is tied to the context of the view
            // i1.
            val request = Glide.with(binding.i1.context)
                .load("https://cdn.radarbox.com/airlines/${activeFlight.alic}.png")
            // Shimmering placeholder while the airline logo loads
            val shimmerDrawable = ShimmerDrawable()
            // 800 ms sweep with auto-start. The base alpha of 0.97 and highlight alpha of 0.9 keep
            // the shimmer faint.
            shimmerDrawable.setShimmer(
                com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                    .setDuration(800L)
                    .setBaseAlpha(0.97f)
                    .setHighlightAlpha(0.9f)
                    .setDirection(0)
                    .setAutoStart(true)
                    .build()
            )
            // The shimmer shows in i1 until Glide delivers the image. A new into() on the same
            // view replaces any earlier request still pending for it.
            request
                .placeholder(shimmerDrawable)
                .into(binding.i1)

            // The loader is passed as the coroutine block, so it runs with the launched
            // coroutine's scope as receiver, using the origin and destination ICAO fields.
            val launchAirportWeatherLoader = AirportWeatherLoader(
                fragment = fragment,
                originIcao = activeFlight.aporgic,
                destinationIcao = activeFlight.apdstic
            )
            // Runs on the IO dispatcher and is cancelled with the fragment's lifecycle. run() does
            // not wait for it, so weather may arrive after every other field is set.
            fragment.lifecycleScope.launch(
                context = Dispatchers.IO,
                start = CoroutineStart.DEFAULT,
                block = launchAirportWeatherLoader
            )

            // Selecting a TextView lets it scroll if its layout uses marquee ellipsizing; c0 and r
            // get the same treatment further down.
            binding.n.isSelected = true
            binding.O0.isSelected = true
            binding.A0.isSelected = true
            // Prefers alna over alic; whichever is used goes through the view model's resolveCode
            // before display.
            binding.n.text = when {
                !activeFlight.alna.isNullOrEmpty() -> fragment.getFlightViewModel().resolveCode(activeFlight.alna)
                !activeFlight.alic.isNullOrEmpty() -> fragment.getFlightViewModel().resolveCode(activeFlight.alic.toString())
                else -> "N/A"
            }
            binding.O0.text = when {
                !activeFlight.fnia.isNullOrEmpty() -> activeFlight.fnia
                !activeFlight.cs.isNullOrEmpty() -> activeFlight.cs.toString()
                else -> "N/A"
            }
            // Both an empty status and "g" show the estimated string, and "r" shows
            // R.string.unkwon. Any other value, e.g. "landed", is shown unchanged.
            binding.L.text = when (activeFlight.status) {
                "" -> fragment.getString(R.string.estimated)
                "g" -> fragment.getString(R.string.estimated)
                "r" -> fragment.getString(R.string.unkwon)
                else -> activeFlight.status.toString()
            }
            // The status tint is applied only for a non-empty status, so a flight without one
            // keeps whatever tint the view already had.
            if (!activeFlight.status.isNullOrEmpty()) {
                val context = fragment.requireContext()
                fragment.setStatusTint(context, activeFlight.status)
            }
            // A scheduled flight prefers the departure time, and every other status prefers the
            // arrival time. For example, with both set, "scheduled" shows departureRelative and
            // "landed" shows arrivalRelative.
            binding.M.text = if (activeFlight.status == "scheduled") {
                when {
                    !activeFlight.departureRelative.isNullOrEmpty() -> activeFlight.departureRelative
                    !activeFlight.arrivalRelative.isNullOrEmpty() -> activeFlight.arrivalRelative
                    else -> "N/A"
                }
            } else {
                when {
                    !activeFlight.arrivalRelative.isNullOrEmpty() -> activeFlight.arrivalRelative
                    !activeFlight.departureRelative.isNullOrEmpty() -> activeFlight.departureRelative
                    else -> "N/A"
                }
            }
            binding.j0.text = if (!activeFlight.departureRelative.isNullOrEmpty()) {
                activeFlight.departureRelative
            } else {
                "N/A"
            }
            binding.t.text = if (!activeFlight.arrivalRelative.isNullOrEmpty()) {
                activeFlight.arrivalRelative
            } else {
                "N/A"
            }
            // Takes the first non-empty value of departure, deps and depe, then adds the origin
            // aporgtzns in parentheses. A flight with no value at all gives "N/A (N/A)".
            binding.b1.text = "${if (!activeFlight.departure.isNullOrEmpty()) {
                activeFlight.departure
            } else if (!activeFlight.deps.isNullOrEmpty()) {
                activeFlight.deps
            } else if (!activeFlight.depe.isNullOrEmpty()) {
                activeFlight.depe
            } else {
                "N/A"
            }} (${if (!activeFlight.aporgtzns.isNullOrEmpty()) activeFlight.aporgtzns else "N/A"})"
            binding.c1.text = if (!activeFlight.aporgci.isNullOrEmpty()) activeFlight.aporgci else "N/A"
            binding.d1.text = if (!activeFlight.aporgia.isNullOrEmpty()) activeFlight.aporgia else "N/A"
            // The arrival order here is arre, arrs, arrival. A, further down, tries arrs first, so
            // these two views can differ when both are present.
            binding.n0.text = "${if (!activeFlight.arre.isNullOrEmpty()) {
                activeFlight.arre
            } else if (!activeFlight.arrs.isNullOrEmpty()) {
                activeFlight.arrs
            } else if (!activeFlight.arrival.isNullOrEmpty()) {
                activeFlight.arrival
            } else {
                "N/A"
            }} (${if (!activeFlight.apdsttzns.isNullOrEmpty()) activeFlight.apdsttzns else "N/A"})"
            binding.o0.text = if (!activeFlight.apdstci.isNullOrEmpty()) activeFlight.apdstci else "N/A"
            binding.p0.text = if (!activeFlight.apdstia.isNullOrEmpty()) activeFlight.apdstia else "N/A"

            // distance is divided by 1.852, turning km into nautical miles, e.g. 1000 becomes
            // 539.96 NM. Values above 100000 NM are then divided by 1000.
            binding.G0.text = if (!activeFlight.distance.isNullOrEmpty()) {
                var distanceNm: Double = activeFlight.distance.toDouble() / 1.852
                // Example: a distance of "463000" gives 250000 NM, which is above the limit and
                // becomes 250.00 NM. String.format uses the default locale, so the decimal
                // separator can be a comma.
                if (distanceNm > 100000.0) {
                    distanceNm /= 1000
                }
                "${String.format("%.2f", distanceNm)} NM"
            } else {
                "N/A"
            }
            // Filled only when both day and year are present; either one missing gives "N/A".
            binding.T.text = if (!activeFlight.day.isNullOrEmpty() && !activeFlight.year.isNullOrEmpty()) {
                "${activeFlight.day} ${activeFlight.year}"
            } else {
                "N/A"
            }
            // Any non-empty duration is shown followed by " Flight".
            binding.A0.text = if (!activeFlight.duration.isNullOrEmpty()) {
                "${activeFlight.duration} Flight"
            } else {
                "N/A"
            }

            // k0 tries depe first, then deps, then departure, which is the reverse of b1 and c.
            binding.k0.text = "${if (!activeFlight.depe.isNullOrEmpty()) {
                activeFlight.depe
            } else if (!activeFlight.deps.isNullOrEmpty()) {
                activeFlight.deps
            } else if (!activeFlight.departure.isNullOrEmpty()) {
                activeFlight.departure
            } else {
                "N/A"
            }} (${if (!activeFlight.aporgtzns.isNullOrEmpty()) activeFlight.aporgtzns else "N/A"})"
            // Same order and format as b1.
            binding.c.text = "${if (!activeFlight.departure.isNullOrEmpty()) {
                activeFlight.departure
            } else if (!activeFlight.deps.isNullOrEmpty()) {
                activeFlight.deps
            } else if (!activeFlight.depe.isNullOrEmpty()) {
                activeFlight.depe
            } else {
                "N/A"
            }} (${if (!activeFlight.aporgtzns.isNullOrEmpty()) activeFlight.aporgtzns else "N/A"})"
            // c0 shows the origin city resolved from aporgic by the view model, while g0, f0 and
            // d0 show the raw origin fields.
            binding.c0.text = if (!activeFlight.aporgic.isNullOrEmpty()) {
                fragment.getFlightViewModel().resolveCity(activeFlight.aporgic)
            } else {
                "N/A"
            }
            binding.c0.isSelected = true
            binding.g0.text = if (!activeFlight.aporgic.isNullOrEmpty()) activeFlight.aporgic else "N/A"
            binding.f0.text = if (!activeFlight.aporgia.isNullOrEmpty()) activeFlight.aporgia else "N/A"
            binding.d0.text = if (!activeFlight.aporgci.isNullOrEmpty()) activeFlight.aporgci else "N/A"

            binding.s.text = if (!activeFlight.apdstci.isNullOrEmpty()) activeFlight.apdstci else "N/A"
            // A tries arrs before arre, while n0 and b put arre first.
            binding.A.text = "${if (!activeFlight.arrs.isNullOrEmpty()) {
                activeFlight.arrs
            } else if (!activeFlight.arre.isNullOrEmpty()) {
                activeFlight.arre
            } else if (!activeFlight.arrival.isNullOrEmpty()) {
                activeFlight.arrival
            } else {
                "N/A"
            }} (${if (!activeFlight.apdsttzns.isNullOrEmpty()) activeFlight.apdsttzns else "N/A"})"
            binding.b.text = "${if (!activeFlight.arre.isNullOrEmpty()) {
                activeFlight.arre
            } else if (!activeFlight.arrs.isNullOrEmpty()) {
                activeFlight.arrs
            } else if (!activeFlight.arrival.isNullOrEmpty()) {
                activeFlight.arrival
            } else {
                "N/A"
            }} (${if (!activeFlight.apdsttzns.isNullOrEmpty()) activeFlight.apdsttzns else "N/A"})"
            // r shows the destination city resolved from apdstic, which mirrors c0 for the origin.
            binding.r.text = if (!activeFlight.apdstic.isNullOrEmpty()) {
                fragment.getFlightViewModel().resolveCity(activeFlight.apdstic)
            } else {
                "N/A"
            }
            binding.r.isSelected = true
            binding.w.text = if (!activeFlight.apdstic.isNullOrEmpty()) activeFlight.apdstic else "N/A"
            binding.v.text = if (!activeFlight.apdstia.isNullOrEmpty()) activeFlight.apdstia else "N/A"

            // gs is read as knots and multiplied by 1.852 for km/h, e.g. 450 kts gives 833 km/h. A
            // gs that is not a number falls back to "N/A" (Gson reads JSON numbers as Double).
            binding.Y0.text = if (activeFlight.gs != null && activeFlight.gs is Number) {
                val speedKmh = activeFlight.gs.toDouble() * 1.852
                "${Math.round(speedKmh)} km/h"
            } else {
                "N/A"
            }
            binding.q.text = if (!activeFlight.alt.isNullOrEmpty()) "${activeFlight.alt} ft" else "N/A"
            // lastla is used whenever its string form is non-empty, and apdstla only when it is
            // empty; the same rule holds for the longitude pair below.
            binding.D0.text = if (activeFlight.lastla.toString().isNotEmpty()) {
                activeFlight.lastla.toString()
            } else {
                if (activeFlight.apdstla.toString().isNotEmpty()) activeFlight.apdstla.toString() else "N/A"
            }
            binding.F0.text = if (activeFlight.lastlo.toString().isNotEmpty()) {
                activeFlight.lastlo.toString()
            } else {
                if (activeFlight.apdstlo.toString().isNotEmpty()) activeFlight.apdstlo.toString() else "N/A"
            }
            // O and k both show act, T0 and K both show fnic, and l, o, h and i all show alic.
            binding.O.text = if (!activeFlight.act.isNullOrEmpty()) activeFlight.act else "N/A"
            binding.k.text = if (!activeFlight.act.isNullOrEmpty()) activeFlight.act else "N/A"
            binding.T0.text = if (!activeFlight.fnic.isNullOrEmpty()) activeFlight.fnic else "N/A"
            binding.K.text = if (!activeFlight.fnic.isNullOrEmpty()) activeFlight.fnic else "N/A"
            binding.B0.text = if (!activeFlight.ms.isNullOrEmpty()) activeFlight.ms else "N/A"
            binding.l.text = if (!activeFlight.alic.isNullOrEmpty()) activeFlight.alic else "N/A"
            binding.o.text = if (!activeFlight.alic.isNullOrEmpty()) activeFlight.alic else "N/A"
            binding.h.text = if (!activeFlight.alic.isNullOrEmpty()) activeFlight.alic else "N/A"
            binding.i.text = if (!activeFlight.alic.isNullOrEmpty()) activeFlight.alic else "N/A"

            // V0 is hidden on every run, whichever branch was taken.
            hideView(binding.V0)
            // This hides g1 and i0; the else branch shows them again along with h1 and fills e0
            // and i0.
            if (activeFlight.depterm.isNullOrEmpty() && activeFlight.depgate.isNullOrEmpty()) {
                hideView(binding.g1)
                hideView(binding.i0)
            } else {
                showView(binding.h1)
                showView(binding.g1)
                showView(binding.i0)
                // Term and gate parts are joined by a single space, so a missing part leaves a
                // stray space. For example, with only depgate "B12", the text is a space followed
                // by the gate string and "B12". i0 gets the same text.
                binding.e0.text =
                    "${if (!activeFlight.depterm.isNullOrEmpty()) {
                        "${fragment.getString(R.string.term)} ${activeFlight.depterm}"
                    } else {
                        ""
                    }} ${if (!activeFlight.depgate.isNullOrEmpty()) {
                        "${fragment.getString(R.string.gate)} ${activeFlight.depgate}"
                    } else {
                        ""
                    }}"
                binding.i0.text =
                    "${if (!activeFlight.depterm.isNullOrEmpty()) {
                        "${fragment.getString(R.string.term)} ${activeFlight.depterm}"
                    } else {
                        ""
                    }} ${if (!activeFlight.depgate.isNullOrEmpty()) {
                        "${fragment.getString(R.string.gate)} ${activeFlight.depgate}"
                    } else {
                        ""
                    }}"
            }

            // Same pattern as the departure block, with y and z hidden when neither arrterm nor
            // arrgate is set.
            if (activeFlight.arrterm.isNullOrEmpty() && activeFlight.arrgate.isNullOrEmpty()) {
                hideView(binding.y)
                hideView(binding.z)
            } else {
                // The arrival branch also shows h1, and shows y and z again after an earlier
                // flight hid them.
                showView(binding.h1)
                showView(binding.y)
                showView(binding.z)
                // u and z receive the same term and gate text.
                binding.u.text =
                    "${
                        if (!activeFlight.arrterm.isNullOrEmpty()) {
                            "${fragment.getString(R.string.term)} ${activeFlight.arrterm}"
                        } else {
                            ""
                        }
                    } ${
                        if (!activeFlight.arrgate.isNullOrEmpty()) {
                            "${fragment.getString(R.string.gate)} ${activeFlight.arrgate}"
                        } else {
                            ""
                        }
                    }"
                binding.z.text =
                    "${
                        if (!activeFlight.arrterm.isNullOrEmpty()) {
                            "${fragment.getString(R.string.term)} ${activeFlight.arrterm}"
                        } else {
                            ""
                        }
                    } ${
                        if (!activeFlight.arrgate.isNullOrEmpty()) {
                            "${fragment.getString(R.string.gate)} ${activeFlight.arrgate}"
                        } else {
                            ""
                        }
                    }"
            }

            // The seven digit checks are independent, so every digit found restyles its view.
            // Nothing here resets a view whose digit is absent, so earlier yellow tints remain.
            if (!activeFlight.dooperation.isNullOrEmpty()) {
                showView(binding.b0)
                // This is a containment check on the whole string, so "135" styles a0, V and X.
                if (StringUtils.containsText("1", activeFlight.dooperation)) {
                    binding.a0.setTextColor(Color.WHITE)
                    binding.a0.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
                if (StringUtils.containsText("2", activeFlight.dooperation)) {
                    binding.U.setTextColor(Color.WHITE)
                    binding.U.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
                if (StringUtils.containsText("3", activeFlight.dooperation)) {
                    binding.V.setTextColor(Color.WHITE)
                    binding.V.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
                if (StringUtils.containsText("4", activeFlight.dooperation)) {
                    binding.W.setTextColor(Color.WHITE)
                    binding.W.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
                if (StringUtils.containsText("5", activeFlight.dooperation)) {
                    binding.X.setTextColor(Color.WHITE)
                    binding.X.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
                if (StringUtils.containsText("6", activeFlight.dooperation)) {
                    binding.Y.setTextColor(Color.WHITE)
                    binding.Y.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
                if (StringUtils.containsText("7", activeFlight.dooperation)) {
                    binding.Z.setTextColor(Color.WHITE)
                    binding.Z.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yellow)
                }
            }
        }
    }
}
