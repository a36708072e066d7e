/*
 * Describes one JSON object that Gson decodes into a flat, immutable Kotlin data class. Each
 * property is bound to a JSON key spelled the same way. Nested values arrive as a List of Int, a
 * List of Ph and a Seatmaps object, and nothing here checks or changes the data after decoding.
 */
package com.gardarel.flightdetector.models.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the Android shrinker from removing or renaming the class, which reflective Gson
 * decoding needs. The SerializedName keys keep each property tied to its JSON name even if the
 * property is renamed. The constructor has no defaults, so Gson builds the object without calling
 * it. A key missing from the JSON therefore leaves its property null or zero despite the non-null
 * type. Int properties reject fractional numbers, while svd, a Long, accepts values beyond Int
 * range. Data-class equality compares every property.
 */
@Keep
data class FlightDetail2(
    @SerializedName("accl")
    val accl: String,
    @SerializedName("accn")
    val accn: String,
    @SerializedName("accountry")
    val accountry: String,
    @SerializedName("acd")
    val acd: String,
    @SerializedName("acff")
    val acff: String,
    @SerializedName("acffdate")
    val acffdate: String,
    @SerializedName("acr")
    val acr: String,
    @SerializedName("act")
    val act: String,
    @SerializedName("alia")
    val alia: String,
    @SerializedName("alic")
    val alic: String,
    @SerializedName("alna")
    val alna: String,
    @SerializedName("alt")
    val alt: Int,
    @SerializedName("apdstci")
    val apdstci: String,
    @SerializedName("apdstia")
    val apdstia: String,
    @SerializedName("apdstic")
    val apdstic: String,
    @SerializedName("apdstla")
    val apdstla: Double,
    @SerializedName("apdstlo")
    val apdstlo: Double,
    @SerializedName("apdstna")
    val apdstna: String,
    @SerializedName("apdsttz")
    val apdsttz: String,
    @SerializedName("apdsttznl")
    val apdsttznl: String,
    @SerializedName("apdsttzns")
    val apdsttzns: String,
    @SerializedName("aporgci")
    val aporgci: String,
    @SerializedName("aporgia")
    val aporgia: String,
    @SerializedName("aporgic")
    val aporgic: String,
    @SerializedName("aporgla")
    val aporgla: Double,
    @SerializedName("aporglo")
    val aporglo: Double,
    @SerializedName("aporgna")
    val aporgna: String,
    @SerializedName("aporgtz")
    val aporgtz: String,
    @SerializedName("aporgtznl")
    val aporgtznl: String,
    @SerializedName("aporgtzns")
    val aporgtzns: String,
    @SerializedName("arre")
    val arre: String,
    @SerializedName("arrivalRelative")
    val arrivalRelative: String,
    @SerializedName("arrs")
    val arrs: String,
    @SerializedName("arrterm")
    val arrterm: String,
    @SerializedName("cs")
    val cs: String,
    @SerializedName("depa")
    val depa: String,
    @SerializedName("departureRelative")
    val departureRelative: String,
    @SerializedName("depe")
    val depe: String,
    @SerializedName("depgate")
    val depgate: String,
    @SerializedName("deps")
    val deps: String,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("dooperation")
    val dooperation: List<Int>,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("fid")
    val fid: String,
    @SerializedName("fir")
    val fir: String,
    @SerializedName("fnia")
    val fnia: String,
    @SerializedName("gs")
    val gs: Int,
    @SerializedName("hd")
    val hd: Double,
    @SerializedName("la")
    val la: Double,
    @SerializedName("lngtce")
    val lngtce: String,
    @SerializedName("lo")
    val lo: Double,
    @SerializedName("ms")
    val ms: String,
    @SerializedName("phs")
    val phs: List<Ph>,
    @SerializedName("pr")
    val pr: Int,
    @SerializedName("route")
    val route: String,
    @SerializedName("schearre")
    val schearre: String,
    @SerializedName("seatmaps")
    val seatmaps: Seatmaps,
    @SerializedName("so")
    val so: String,
    @SerializedName("sq")
    val sq: Int,
    @SerializedName("st")
    val st: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("stci")
    val stci: String,
    @SerializedName("stco")
    val stco: String,
    @SerializedName("stconla")
    val stconla: Double,
    @SerializedName("stconlo")
    val stconlo: Double,
    @SerializedName("stdis")
    val stdis: Double,
    @SerializedName("svd")
    val svd: Long,
    @SerializedName("tkorw")
    val tkorw: String,
    @SerializedName("vs")
    val vs: Int,
    @SerializedName("wxairtemp")
    val wxairtemp: Int,
    @SerializedName("wxwdir")
    val wxwdir: Int,
    @SerializedName("wxwspd")
    val wxwspd: Int
)
