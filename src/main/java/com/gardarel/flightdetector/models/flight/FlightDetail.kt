/*
 * Holds the details of one flight as a Gson-mapped data class, filled from a JSON object whose
 * short keys are bound to readable property names by each @SerializedName. Nested values are
 * deserialized into the Phs list and the Seatmaps object. Gson builds the instance by reflection
 * and callers then read the properties; only fid is a var and can be reassigned after parsing.
 * Because it is a data class, equality, hashCode, toString and copy cover every constructor
 * property, including the lists.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FlightDetail(
    @SerializedName("accl")
    val accl: String?,
    @SerializedName("accn")
    val accn: String?,
    @SerializedName("accountry")
    val accountry: String?,
    @SerializedName("acd")
    val planeName: String,
    @SerializedName("acff")
    val ffYear: String?,
    @SerializedName("acffdate")
    val ffDate: String?,
    @SerializedName("acr")
    val regNo: String?,
    @SerializedName("act")
    val planeNumber: String?,
    @SerializedName("alia")
    val airlineIataCode: String?,
    @SerializedName("alic")
    val airlineCode: String?,
    @SerializedName("alna")
    val airline: String?,
    @SerializedName("alt")
    val altitude: String?,
    @SerializedName("apdstci")
    val arrivalCity: String?,
    @SerializedName("apdstia")
    val arrivalCityCode: String?,
    @SerializedName("apdstic")
    val arrivalIcaoCode: String,
    @SerializedName("apdstla")
    val arrivalLatitude: Double?,
    @SerializedName("apdstlo")
    val arrivalLongitude: Double?,
    @SerializedName("apdstna")
    val arrivalAirport: String?,
    @SerializedName("apdsttz")
    val arrZoneTime: String?,
    @SerializedName("apdsttznl")
    val apdsttznl: String?,
    @SerializedName("apdsttzns")
    val arrivalTimeZone: String?,
    @SerializedName("aporgci")
    val departureCity: String?,
    @SerializedName("aporgia")
    val departureCityCode: String?,
    @SerializedName("aporgic")
    val depIcaoCode: String,
    @SerializedName("aporgla")
    val departureLatitude: Double?,
    @SerializedName("aporglo")
    val departureLongitude: Double?,
    @SerializedName("aporgna")
    val departureAirport: String?,
    @SerializedName("aporgtz")
    val depZoneTime: String?,
    @SerializedName("aporgtznl")
    val aporgtznl: String?,
    @SerializedName("aporgtzns")
    val departureTimeZone: String?,
    @SerializedName("arre")
    val arrivalTime2: String?,
    @SerializedName("arrivalRelative")
    val arrivalRelative: String?,
    @SerializedName("arrs")
    val arrivalTime: String?,
    @SerializedName("arrterm")
    val arrterm: String?,
    @SerializedName("cs")
    val cs: String?,
    @SerializedName("depa")
    val departureTime: String?,
    @SerializedName("departureRelative")
    val departureRelative: String?,
    @SerializedName("depe")
    val depe: String?,
    @SerializedName("depgate")
    val depgate: String?,
    @SerializedName("depterm")
    val depterm: String?,
    @SerializedName("arrgate")
    val arrgate: String?,
    @SerializedName("deps")
    val departureTime2: String?,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("dooperation")
    val dooperation: List<Int>?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("fid")
    var fid: String,
    @SerializedName("fir")
    val fir: String?,
    @SerializedName("fnia")
    val flightCode: String?,
    @SerializedName("gs")
    val speed: Int?,
    @SerializedName("hd")
    val heading: String,
    @SerializedName("la")
    val currentLatitude: String,
    @SerializedName("lngtce")
    val lngtce: String?,
    @SerializedName("lo")
    val currentLongitude: String,
    @SerializedName("ms")
    val planeIcaoIdentifier: String?,
    @SerializedName("phs")
    val phs: List<Phs>?,
    @SerializedName("pr")
    val progress: String?,
    @SerializedName("route")
    val route: String?,
    @SerializedName("schearre")
    val schearre: String?,
    @SerializedName("seatmaps")
    val seatmaps: Seatmaps?,
    @SerializedName("so")
    val so: String?,
    @SerializedName("sq")
    val sq: String?,
    @SerializedName("st")
    val st: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("stci")
    val stci: String?,
    @SerializedName("stco")
    val stco: String?,
    @SerializedName("stconla")
    val stconla: Double?,
    @SerializedName("stconlo")
    val stconlo: Double?,
    @SerializedName("stdis")
    val stdis: Double?,
    @SerializedName("svd")
    val timeStamp: Long,
    @SerializedName("tkorw")
    val tkorw: String?,
    @SerializedName("vs")
    val vs: String?,
    @SerializedName("wxairtemp")
    val temperature: String?,
    @SerializedName("wxwdir")
    val windDirection: String?,
    @SerializedName("wxwspd")
    val windSpeed: String?,
    val delays: List<Int>?,
    val offroutedist: String
)
