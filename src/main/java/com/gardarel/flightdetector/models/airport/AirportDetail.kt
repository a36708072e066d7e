/*
 * Holds one airport's details as immutable value types: the top-level record nests lists of nearby
 * airports, runway landing and takeoff entries, and a forecast block whose entries each list sky
 * conditions. Every property is non-null with no default, so every value must be supplied when an
 * instance is built.
 */
package com.gardarel.flightdetector.models.airport

import androidx.annotation.Keep

@Keep
data class AirportDetail(
    val apttype: String,
    val cbase: String,
    val city: String,
    val country: String,
    val country_code: String,
    val dewp: String,
    val elevation: String,
    val fltcat: String,
    val fullName: String,
    val iata: String,
    val icao: String,
    val iconweather: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val nearest: List<Nearest>,
    val qnh: String,
    val runways: Runways,
    val state: String,
    val taf: Taf,
    val temp: String,
    val tz: String,
    val tznl: String,
    val tzns: String,
    val visib: Double,
    val wdir: String,
    val wspd: String,
    val wt: String,
    val wts: String
) {
    /**
     * Nearby airport entry; unlike the outer record it uses lat and lon, and its tz is a Double
     * rather than a String.
     */
    @Keep
    data class Nearest(
        val city: String,
        val country: String,
        val country_code: String,
        val distance: Double,
        val fullName: String,
        val iata: String,
        val icao: String,
        val lat: Double,
        val lon: Double,
        val name: String,
        val state: String,
        val type: String,
        val tz: Double
    )

    @Keep
    data class Runways(
        val landing: List<Landing>,
        val takeoff: List<Takeoff>
    ) {
        /**
         * landings_percent_last_3hours is a Double here, while the matching takeoff field is a
         * String and needs parsing before any arithmetic.
         */
        @Keep
        data class Landing(
            val from_date: String,
            val landings_percent_last_3hours: Double,
            val runway: String,
            val to_date: String
        )

        @Keep
        data class Takeoff(
            val from_date: String,
            val runway: String,
            val takeoffs_percent_last_3hours: String,
            val to_date: String
        )
    }

    /**
     * Keeps the raw forecast text alongside a list of forecast entries.
     */
    @Keep
    data class Taf(
        val bulletin_time: String,
        val elevation_m: String,
        val forecast: List<Forecast>,
        val issue_time: String,
        val latitude: Double,
        val longitude: Double,
        val raw_text: String,
        val station_id: String,
        val valid_time_from: String,
        val valid_time_to: String
    ) {
        /**
         * Wind direction and speed are Strings, but visibility is a Double.
         */
        @Keep
        data class Forecast(
            val change_indicator: String,
            val fcst_time_from: String,
            val fcst_time_to: String,
            val sky_condition: List<SkyCondition>,
            val time_becoming: String,
            val visibility_statute_mi: Double,
            val wind_dir_degrees: String,
            val wind_speed_kt: String,
            val wx_string: String
        ) {
            @Keep
            data class SkyCondition(
                val sky_cover: String
            )
        }
    }
}
