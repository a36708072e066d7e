// Stand-in replacement for the remote flight API (RetrofitDao): answers each endpoint from FLIGHT_DATA, filtered by the request.
package replacement

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.*

internal class Airport(val icao: String, val iata: String, val name: String, val city: String, val country: String, val cc: String,
                       val lat: Double, val lon: Double, val tz: String, val temp: Int, val dewp: Int, val wdir: Int, val wspd: Int, val cat: String)
internal class Airline(val icao: String, val iata: String, val name: String)
internal class Flight(val fid: String, val fn: String, val cs: String, val al: String, val from: String, val to: String, val type: String,
                      val name: String, val reg: String, val hex: String, val off: Int, val alt: Int, val spd: Int)
internal class Data(val airports: List<Airport>, val airlines: List<Airline>, val flights: List<Flight>)

private const val DAY = 86_400_000L
private const val MIN = 60_000L

internal object FlightApi {
    val data: Data = Gson().fromJson(FLIGHT_DATA, Data::class.java)
    /** Departures "today" are fixed relative to the first start, so a run always sees flights in the air. */
    private val start = System.currentTimeMillis() / MIN * MIN

    fun airport(code: String) = data.airports.firstOrNull { it.icao.equals(code, true) || it.iata.equals(code, true) }
    fun airline(code: String) = data.airlines.firstOrNull { it.icao.equals(code, true) || it.iata.equals(code, true) }
    fun flight(id: String) = data.flights.firstOrNull { id.equals(it.fid, true) || id.equals(it.fn, true) || id.equals(it.cs, true) }

    private fun rad(d: Double) = Math.toRadians(d)
    private fun arc(a: Airport, b: Airport) =
        2 * asin(sqrt(sin(rad(b.lat - a.lat) / 2).pow(2) + cos(rad(a.lat)) * cos(rad(b.lat)) * sin(rad(b.lon - a.lon) / 2).pow(2)))
    fun km(f: Flight) = (6371 * arc(airport(f.from)!!, airport(f.to)!!)).roundToLong()
    /** Block time: cruise distance at the flight's speed plus 25 minutes of taxi, climb and descent. */
    fun dur(f: Flight) = (km(f) / (f.spd * 1.852) * 60 + 25).roundToLong() * MIN

    /** One daily departure of a flight. */
    class Occ(val f: Flight, val dep: Long) {
        val org = airport(f.from)!!
        val dst = airport(f.to)!!
        val al = airline(f.al)!!
        val arr = dep + dur(f)
        fun status(t: Long) = if (t < dep) "scheduled" else if (t >= arr) "landed" else "live"
        fun part(t: Long) = ((t - dep).toDouble() / (arr - dep)).coerceIn(0.0, 1.0)

        /** Latitude, longitude on the great circle between the airports, and the heading there. */
        fun pos(t: Long): DoubleArray {
            val a = point(part(t))
            val h = point(min(part(t), 0.99))
            val b = point(min(part(t), 0.99) + 0.01)
            val y = sin(rad(b[1] - h[1])) * cos(rad(b[0]))
            val x = cos(rad(h[0])) * sin(rad(b[0])) - sin(rad(h[0])) * cos(rad(b[0])) * cos(rad(b[1] - h[1]))
            return doubleArrayOf(round4(a[0]), round4(a[1]), ((Math.toDegrees(atan2(y, x)) + 360) % 360).roundToInt().toDouble())
        }

        private fun point(p: Double): DoubleArray {
            val d = arc(org, dst)
            val a = sin((1 - p) * d) / sin(d)
            val b = sin(p * d) / sin(d)
            val x = a * cos(rad(org.lat)) * cos(rad(org.lon)) + b * cos(rad(dst.lat)) * cos(rad(dst.lon))
            val y = a * cos(rad(org.lat)) * sin(rad(org.lon)) + b * cos(rad(dst.lat)) * sin(rad(dst.lon))
            val z = a * sin(rad(org.lat)) + b * sin(rad(dst.lat))
            return doubleArrayOf(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }

        /** Climbs for 20 minutes and descends for the last 25. */
        fun alt(t: Long) = if (status(t) != "live") 0 else (f.alt * min(1.0, min((t - dep) / (20.0 * MIN), (arr - t) / (25.0 * MIN)))).roundToInt()
        fun speed(t: Long) = if (status(t) != "live") 0 else (f.spd * (0.5 + 0.5 * alt(t) / f.alt)).roundToInt()
        fun pct(t: Long) = (part(t) * 100).roundToInt()

        /** The positional row the map, nearby list, playback and AR read (1 lat, 2 lng, 4 alt, 5 airline, 6 speed, 7 heading, 10/11 airports, 12 type...). */
        fun row(t: Long): List<Any> {
            val p = pos(t)
            val r = MutableList<Any>(28) { "" }
            r[0] = f.cs; r[1] = p[0]; r[2] = p[1]; r[3] = f.hex; r[4] = alt(t).toDouble(); r[5] = f.al; r[6] = speed(t).toDouble()
            r[7] = p[2]; r[9] = f.reg; r[10] = f.from; r[11] = f.to; r[12] = f.type; r[13] = f.fn; r[21] = org.iata; r[23] = dst.iata
            r[26] = f.fn; r[27] = pct(t).toDouble()
            return r
        }

        /** The flight as live_flight_info and the schedule lists give it (keys of FlightDetail, SimpleFlight and AdvanceSearchModel.Flight). */
        fun json(now: Long, days: Boolean): Map<String, Any?> {
            val st = status(now)
            val p = pos(now)
            val m = linkedMapOf<String, Any?>(
                "fid" to f.fid, "fnia" to f.fn, "fnic" to f.cs, "cs" to f.cs, "alic" to al.icao, "alia" to al.iata, "alna" to al.name,
                "act" to f.type, "acd" to f.name, "acr" to f.reg, "ms" to f.hex, "status" to st, "statusLabel" to mapOf("text" to st),
                "la" to p[0].toString(), "lo" to p[1].toString(), "hd" to p[2], "alt" to alt(now).toString(), "gs" to speed(now),
                "ground" to (st != "live"), "pr" to pct(now).toString(), "progress" to pct(now).toString(),
                "deps" to hhmm(dep, org), "depe" to hhmm(dep, org), "departure" to hhmm(dep, org),
                "arrs" to hhmm(arr, dst), "arre" to hhmm(arr, dst), "arrival" to hhmm(arr, dst),
                "departureRelative" to rel(dep, now), "arrivalRelative" to rel(arr, now),
                "duration" to "${dur(f) / 3_600_000}h ${dur(f) / MIN % 60}m", "distance" to km(f).toString(), "svd" to dep,
                "route" to "${org.iata}-${dst.iata}", "aptkoia" to org.iata, "aplngia" to dst.iata,
                "day" to SimpleDateFormat("EEEE", Locale.US).apply { timeZone = TimeZone.getTimeZone(org.tz) }.format(Date(dep)),
                "wxairtemp" to org.temp.toString(), "wxwdir" to org.wdir.toString(), "wxwspd" to org.wspd.toString()
            )
            if (st != "scheduled") m["depa"] = hhmm(dep, org)
            for ((k, a) in listOf("aporg" to org, "apdst" to dst)) {
                m[k + "ic"] = a.icao; m[k + "ia"] = a.iata; m[k + "ci"] = a.city; m[k + "na"] = a.name; m[k + "la"] = a.lat; m[k + "lo"] = a.lon
                m[k + "tzns"] = TimeZone.getTimeZone(a.tz).let { it.getDisplayName(it.inDaylightTime(Date(dep)), TimeZone.SHORT, Locale.US) }
            }
            if (days) m["dooperation"] = (1..7).toList()
            return m
        }
    }

    private fun round4(v: Double) = (v * 10_000).roundToLong() / 10_000.0
    private fun hhmm(t: Long, a: Airport) = SimpleDateFormat("HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone(a.tz) }.format(Date(t))
    private fun rel(t: Long, now: Long): String {
        val m = abs(t - now) / MIN
        val s = if (m >= 1440) "${m / 1440} days" else "${m / 60}h ${m % 60}m"
        return if (t > now) "In $s" else "$s ago"
    }

    /**
     * Every flight departs once a day at the same clock time, off minutes before the first start,
     * and near and between derive all status, position, altitude and speed from that timetable
     * instead of reading them from tracked aircraft.
     */
    private fun depToday(f: Flight) = start - f.off * MIN
    /** The departure nearest to t (flights run daily). */
    fun near(f: Flight, t: Long) = Occ(f, depToday(f) + ((t - depToday(f)).toDouble() / DAY).roundToLong() * DAY)
    /** Every departure in [from, to], earliest first. */
    fun between(from: Long, to: Long) = data.flights.flatMap { f ->
        val k0 = ceil((from - depToday(f)).toDouble() / DAY).toLong()
        val k1 = floor((to - depToday(f)).toDouble() / DAY).toLong()
        (k0..k1).map { Occ(f, depToday(f) + it * DAY) }
    }.sortedBy { it.dep }

    private fun codes(s: String) = s.split(',', '-', ' ').map { it.trim() }.filter { it.isNotEmpty() }
    private fun isAt(a: Airport, code: String) = code.equals(a.icao, true) || code.equals(a.iata, true) || code.equals(a.city, true)

    /** The live-flights filters (NearbyPlanesBody / MapModel field names); an empty field does not filter. */
    private fun keep(o: Occ, t: Long, g: (String) -> String): Boolean {
        val air = o.status(t) == "live"
        if (air && g("onair") == "false" || !air && g("ground") == "false") return false
        val b = g("bounds").split(',').mapNotNull { it.trim().toDoubleOrNull() }
        if (b.size == 4) {
            val p = o.pos(t)
            if (p[0] > b[0] || p[0] < b[2]) return false
            if (if (b[3] <= b[1]) p[1] < b[3] || p[1] > b[1] else p[1] < b[3] && p[1] > b[1]) return false
        }
        val al = codes(g("airline"))
        if (al.isNotEmpty() && al.none { it.equals(o.al.icao, true) || it.equals(o.al.iata, true) }) return false
        val ap = codes(g("airport"))
        if (ap.isNotEmpty() && ap.none { isAt(o.org, it) || isAt(o.dst, it) }) return false
        val ac = codes(g("aircraft"))
        if (ac.isNotEmpty() && ac.none { o.f.type.startsWith(it, true) }) return false
        val rt = codes(g("route"))
        if (rt.size == 2 && !(isAt(o.org, rt[0]) && isAt(o.dst, rt[1]))) return false
        val c = g("country")
        if (c.isNotEmpty() && listOf(o.org, o.dst).none { it.country.equals(c, true) || it.cc.equals(c, true) }) return false
        val id = g("flightid").ifEmpty { g("fn") }
        if (id.isNotEmpty() && flight(id) != o.f) return false
        val mins = dur(o.f) / MIN
        if (g("durationFrom").toLongOrNull()?.let { mins < it } == true || g("durationTo").toLongOrNull()?.let { mins > it } == true) return false
        if (g("distanceFrom").toLongOrNull()?.let { km(o.f) < it } == true || g("distanceTo").toLongOrNull()?.let { km(o.f) > it } == true) return false
        return true
    }

    private fun positions(t: Long, g: (String) -> String): List<Any> {
        val rows = linkedMapOf<String, Any>()
        for (f in data.flights) near(f, t).takeIf { keep(it, t, g) }?.let { rows[f.fid] = it.row(t) }
        return if (rows.isEmpty()) emptyList() else listOf(rows)
    }

    private fun ok(data: Any?) = 200 to mapOf("status" to "success", "message" to "", "data" to data)
    private val notFound = 404 to mapOf("status" to "error", "message" to "not found")

    /** One request to the flight API: path, query parameters and JSON body; gives the HTTP code and the JSON value to send. */
    fun handle(path: String, q: Map<String, String>, b: JsonObject, now: Long): Pair<Int, Any> {
        val g: (String) -> String = { k -> b.get(k)?.takeIf { !it.isJsonNull }?.asString ?: q[k] ?: "" }
        return when (path) {
            "/api/live_flights" -> ok(positions(now, g))
            "/api/past" -> ok(positions(g("t").toLongOrNull() ?: now, g))
            "/api/live_flight_info" -> flight(g("fid"))?.let { ok(near(it, now).json(now, false)) } ?: notFound
            "/api/live_flight_route" -> flight(g("fid"))?.let { f ->
                val o = near(f, now)
                val points = linkedMapOf<String, Any>()
                // The track is computed, not recorded: up to 25 points spaced a 24th of the block
                // time apart, from departure to now or arrival, and none for a flight still
                // scheduled.
                val end = min(now, o.arr)
                var t = o.dep
                while (t <= end) {
                    val p = o.pos(t)
                    points[(t / 1000).toString()] = listOf(p[0], p[1], o.speed(t).toString(), o.alt(t).toString())
                    t += (o.arr - o.dep) / 24
                }
                ok(mapOf(f.fid to points))
            } ?: notFound
            "/api/get_route_flight_with_duration" -> {
                val lo = g("mindeps").toLongOrNull()?.times(1000)
                val hi = g("maxdeps").toLongOrNull()?.times(1000)
                val from = lo ?: hi?.minus(DAY) ?: now
                val list = between(from, hi ?: (from + DAY)).filter { isAt(it.org, g("origin")) && isAt(it.dst, g("destination")) }
                ok((if (g("reverse") == "1") list.reversed() else list).take(g("first").toIntOrNull() ?: 50).map { it.json(now, true) })
            }
            "/api/airline_schedule" -> {
                val max = g("max_deps").toLongOrNull() ?: now
                val a = airline(g("airline_code"))
                ok(mapOf("list" to between(max - DAY, max).filter { it.al == a }.reversed().map { it.json(now, true) }))
            }
            "/api/departure_schedule", "/api/arrival_schedule" -> {
                val max = g("max_value").toLongOrNull() ?: now
                val arrivals = g("key") == "mrgapdstic" || g("key").isEmpty() && path.contains("arrival")
                ok(mapOf("list" to between(max - DAY, max).filter { isAt(if (arrivals) it.dst else it.org, g("airport_code")) }
                    .reversed().map { it.json(now, true) }))
            }
            "/api/airport_detail" -> airport(g("airport_code"))?.let { ok(airportJson(it, now)) } ?: notFound
            "/api/airport_weather" -> airport(g("airport_code"))?.let { a ->
                // A plain text report; the detail screen reads the number after "temp=" and its 4-character unit prefix.
                200 to "${a.icao} ${hhmm(g("timestamp").toLongOrNull() ?: now, a)}: cat=${a.cat}, wind=${a.wdir}/${a.wspd}kt, dewpoint=${a.dewp}, temp=°C: ${a.temp}"
            } ?: notFound
            "/api/advance_search" -> {
                val s = g("q").trim()
                val hit = { v: String -> s.isNotEmpty() && v.contains(s, true) }
                val fl = data.flights.filter { listOf(it.fn, it.cs, it.fid, it.reg, airline(it.al)!!.name).any(hit) }.map { near(it, now).json(now, false) }
                val al = data.airlines.filter { listOf(it.icao, it.iata, it.name).any(hit) }.map { mapOf("alic" to it.icao, "alia" to it.iata, "alna" to it.name) }
                val ap = data.airports.filter { listOf(it.icao, it.iata, it.name, it.city).any(hit) }.map {
                    mapOf("icao" to it.icao, "iata" to it.iata, "name" to it.name, "city" to it.city, "country" to it.country, "country_code" to it.cc,
                        "lat" to it.lat, "lon" to it.lon, "tzns" to it.cc)
                }
                ok(mapOf("aircraft" to emptyList<Any>(), "airlines" to al, "airports" to ap, "flights" to fl, "registrations" to emptyList<Any>(),
                    "numFound" to (fl.size + al.size + ap.size).toString()))
            }
            else -> when {
                // getZoneFromApi(@Url): a time-zone lookup "?location=lat,lng&timestamp=seconds", answered from the nearest airport.
                path.contains("timezone") -> {
                    // No API key is read, whereas Google's Time Zone API denies a request without
                    // a valid one.
                    val ll = g("location").split(',').mapNotNull { it.trim().toDoubleOrNull() }
                    if (ll.size != 2) return 400 to mapOf("status" to "INVALID_REQUEST")
                    // Takes the airport nearest in squared latitude and longitude degrees and
                    // reports its zone, while Google's Time Zone API resolves the zone of the
                    // exact point.
                    val a = data.airports.minBy { (it.lat - ll[0]).pow(2) + (it.lon - ll[1]).pow(2) }
                    val tz = TimeZone.getTimeZone(a.tz)
                    val at = Date(g("timestamp").toLongOrNull()?.times(1000) ?: now)
                    200 to mapOf("dstOffset" to (tz.getOffset(at.time) - tz.rawOffset) / 1000, "rawOffset" to tz.rawOffset / 1000, "status" to "OK",
                        "timeZoneId" to a.tz, "timeZoneName" to tz.getDisplayName(tz.inDaylightTime(at), TimeZone.LONG, Locale.US))
                }
                // getRecentFlights(@Url): the last week's departures of the flights, airline or airport named in the query.
                path.contains("recent") -> {
                    val keys = q.values.filter { it.isNotEmpty() }
                    val list = between(now - 7 * DAY, now).filter { o ->
                        keys.all { k -> flight(k) == o.f || o.al == airline(k) || isAt(o.org, k) || isAt(o.dst, k) || k.equals(o.f.reg, true) }
                    }.reversed()
                    200 to mapOf("maxdeps" to (list.lastOrNull()?.dep ?: now), "list" to list.map { it.json(now, true) })
                }
                else -> notFound
            }
        }
    }

    /**
     * The weather fields are fixed per airport while wt is always the request time, so reports
     * look current but never change, unlike observed weather.
     */
    private fun airportJson(a: Airport, now: Long) = mapOf(
        "icao" to a.icao, "iata" to a.iata, "name" to a.name, "fullName" to a.name, "city" to a.city, "state" to "", "country" to a.country,
        "country_code" to a.cc, "latitude" to a.lat, "longitude" to a.lon, "tz" to a.tz, "temp" to a.temp.toString(), "dewp" to a.dewp.toString(),
        "wdir" to a.wdir.toString(), "wspd" to a.wspd.toString(), "fltcat" to a.cat, "wt" to now.toString()
    )
}
