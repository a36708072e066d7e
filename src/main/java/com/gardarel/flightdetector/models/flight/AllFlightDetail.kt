/*
 * Holds one flight record as Gson reads it from JSON. The class has no methods of its own, so all
 * of its behaviour comes from how Gson fills the constructor properties. A property tagged with
 * @SerializedName takes its value from the short JSON key named in the tag and exposes it under a
 * more readable name. An untagged property is matched to a key spelled exactly like the property.
 * The nested objects and the phs array are built through the LastFlight, Ph and StatusLabel types.
 * Renaming an untagged property changes which JSON key it reads, while a tagged property can be
 * renamed as long as its tag stays.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllFlightDetail(
    val accl: String,
    @SerializedName("accn")
    val arrivalNumber: String,
    val accountry: String,
    @SerializedName("acd")
    val planeName: String,
    val aclastlaloci: String,
    val aclastlaloco: String,
    val aclastlalost: Any,
    val aclastlalotRelative: String,
    val acr: String,
    val acstatus: String,
    @SerializedName("act")
    val aircraftName: String,
    @SerializedName("alic")
    val airlineCode: String,
    @SerializedName("alna")
    val airlineName: String,
    val alt: String,
    @SerializedName("apdstci")
    val arrivalCity: String,
    @SerializedName("apdstco")
    val arrivalCountry: String,
    @SerializedName("apdstia")
    val arrivalCityCode: String,
    @SerializedName("apdstic")
    val arrivalAirportCode: String,
    @SerializedName("apdstla")
    val arrivalLatitude: Double,
    @SerializedName("apdstlo")
    val arrivalLongitude: Double,
    val apdstna: Any,
    val apdstst: String,
    val apdsttz: Int,
    val apdsttznl: String,
    @SerializedName("apdsttzns")
    val arrivalTimeZone: String,
    @SerializedName("aporgci")
    val departureCity: String,
    @SerializedName("aporgco")
    val departureCountry: String,
    @SerializedName("aporgia")
    val departureCityCode: String,
    @SerializedName("aporgic")
    val departureAirportCode: String,
    @SerializedName("aporgla")
    val departureLatitude: Double,
    @SerializedName("aporglo")
    val departureLongitude: Double,
    val aporgna: Any,
    val aporgst: String,
    val aporgtz: Int,
    val aporgtznl: String,
    @SerializedName("aporgtzns")
    val departureTimeZone: String,
    val arrau: Any,
    val arrc: Int,
    val arrdate: String,
    val arrdateShort: String,
    val arrdateShort_utc: String,
    val arrdate_utc: String,
    @SerializedName("arre")
    val arrivalTime: String,
    val arre_utc: String,
    val arreu: Int,
    val arrgate: Any,
    val arrival: Any,
    val arrivalRelative: String,
    val arrival_meta: String,
    @SerializedName("arrs")
    val arrivalTime1: String,
    val arrs_utc: String,
    val arrsts: Int,
    val arrsu: Int,
    val arrterm: String,
    val cancel: Any,
    val cs: String,
    val csalic: String,
    val csalna: String,
    val day: String,
    val day_utc: String,
    val departure: String,
    val departureRelative: String,
    val departure_meta: String,
    val departure_utc: String,
    val depau: Int,
    val depc: Int,
    val depdate: String,
    val depdate_utc: String,
    @SerializedName("depe")
    val departureTime: String,
    val depeu: Any,
    val depgate: Any,
    @SerializedName("deps")
    val departureTime1: String,
    val deps_utc: String,
    val depsts: Int,
    val depsu: Int,
    @SerializedName("deps")
    val dewPoint: String,
    val distance: Int,
    val dooperation: String,
    val dst_sky_cover: String,
    val dst_temp_c: Int,
    @SerializedName("duration")
    val totalDuration: String,
    val durationTs: Int,
    @SerializedName("durationType")
    val statusDuration: String,
    @SerializedName("ete")
    val departureAgoTime: String,
    val fid: Int,
    val firstla: Double,
    val firstlaloci: String,
    val firstlaloco: String,
    val firstlalost: Any,
    val firstlalot: Long,
    val firstlo: Double,
    @SerializedName("fnia")
    val flightCode: String,
    @SerializedName("fnic")
    val flightName: String,
    val ground: Boolean,
    val gs: Any,
    @SerializedName("hd")
    val heading: Double,
    val isFuture: Boolean,
    val la: String,
    val lastFlight: LastFlight,
    @SerializedName("lastla")
    val currentLatitude: Double,
    val lastlaloci: String,
    val lastlaloco: String,
    val lastlaloso: String,
    val lastlalost: Any,
    val lastlalot: Long,
    val lastlalotRelative: String,
    @SerializedName("lastlo")
    val currentLongitude: Double,
    val lngsrc: Any,
    val lngt: Any,
    val lngtc: Any,
    val lngte: Any,
    val lngteu: Any,
    val lo: String,
    val mrgarru: Int,
    val mrgdepu: Int,
    val ms: String,
    val org_sky_cover: String,
    val org_temp_c: Int,
    val pcnt: Int,
    val phs: List<Ph>,
    val progress: Int,
    @SerializedName("rem")
    val arrivalAgoTime: String,
    val replay: Boolean,
    val route: Any,
    val so: String,
    val status: String,
    val statusLabel: StatusLabel,
    @SerializedName("svd")
    val timestamp: Long,
    val tkosrc: Any,
    val tkot: Int,
    val tkotc: Any,
    val tkote: Any,
    val tkoteu: Any,
    val wp: Any,
    @SerializedName("wxairtemp")
    val temprature: Any,
    @SerializedName("wxwdir")
    val windDirection: Any,
    @SerializedName("wxwspd")
    val windSpeed: Any,
    val year: String,
    val year_utc: String
)
