package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AdvanceSearchModel(
    @SerializedName("flights")
    val flights: List<Flight> = listOf(),
    @SerializedName("numFound")
    val numFound: String = ""
) {
    /**
     * Nested as a plain object under the "statusLabel" key of each flight; its color and label
     * stay raw strings, with no parsing or validation here.
     */
    @Keep
    data class StatusLabel(
        @SerializedName("color")
        val color: String = "",
        @SerializedName("label")
        val label: String = ""
    )

    @Keep
    data class Flight(
        val _esid: String = "",
        val _key: String = "",
        val accl: String = "",
        val accn: String = "",
        val accountry: String = "",
        val acd: String = "",
        val acr: String = "",
        val act: String = "",
        val alia: String = "",
        val alic: String = "",
        val alna: String = "",
        val alt: String = "",
        val apdstci: String = "",
        val apdstco: String = "",
        @SerializedName("apdstia")
        val arrivalAirportCode1: String = "",
        val apdstic: String = "",
        val apdstla: Double = 0.0,
        val apdstlo: Double = 0.0,
        val apdstna: String = "",
        val apdstst: String = "",
        val apdsttz: String = "",
        val apdsttznl: String = "",
        @SerializedName("apdsttzns")
        val arrivalTimeZone: String = "",
        val aplngci: String = "",
        val aplngco: String = "",
        @SerializedName("aplngia")
        val arrivalAirportCode: String = "",
        val aplngic: String = "",
        val aplngla: Double = 0.0,
        val aplnglo: Double = 0.0,
        val aplngna: String = "",
        val aplngst: String = "",
        val aplngtz: String = "",
        val aplngtznl: String = "",
        val aplngtzns: String = "",
        val aporgci: String = "",
        val aporgco: String = "",
        @SerializedName("aporgia")
        val departureCityCode1: String = "",
        val aporgic: String = "",
        val aporgla: Double = 0.0,
        val aporglo: Double = 0.0,
        val aporgna: String = "",
        val aporgst: String = "",
        val aporgtz: String = "",
        val aporgtznl: String = "",
        @SerializedName("aporgtzns")
        val departureTimeZone: String = "",
        val aptkoci: String = "",
        val aptkoco: String = "",
        @SerializedName("aptkoia")
        val departureAirportCode: String = "",
        val aptkoic: String = "",
        val aptkola: Double = 0.0,
        val aptkolo: Double = 0.0,
        val aptkona: String = "",
        val aptkost: String = "",
        val aptkotz: String = "",
        val aptkotznl: String = "",
        val aptkotzns: String = "",
        val arrbagg: String = "",
        val arrc: String = "",
        @SerializedName("arrdate")
        val arrivalDate: String = "",
        val arrdateShort: String = "",
        val arrdateShort_utc: String = "",
        val arrdate_utc: String = "",
        val arrdeld: String = "",
        val arrdelr: String = "",
        val arrdels: String = "",
        val arre: String = "",
        val arre_utc: String = "",
        val arreso: String = "",
        val arreu: String = "",
        val arrgate: String = "",
        @SerializedName("arrival")
        val arrivalTime: String = "",
        val arrivalRelative: String = "",
        val arrival_meta: String = "",
        val arrival_utc: String = "",
        val arrs: String = "",
        val arrs_utc: String = "",
        val arrsts: String = "",
        val arrsu: String = "",
        val bl: Boolean = false,
        val codeshares: String = "",
        @SerializedName("cs")
        val flightIcaoCode1: String = "",
        val day: String = "",
        val day_utc: String = "",
        val delay: String = "",
        @SerializedName("departure")
        val departureTime: String = "",
        val departureRelative: String = "",
        val departure_meta: String = "",
        val departure_utc: String = "",
        val depau: String = "",
        val depc: String = "",
        @SerializedName("depdate")
        val departureDate: String = "",
        val depdate_utc: String = "",
        val depdeld: String = "",
        val depdelr: String = "",
        val depdels: String = "",
        val depe: String = "",
        val depeu: Any? = null,
        val depgate: String = "",
        val deps: String = "",
        val deps_utc: String = "",
        val depsts: String = "",
        val depsu: String = "",
        val depterm: String = "",
        val distance: String = "",
        val duration: String = "",
        val durationTs: String = "",
        val durationType: String = "",
        val ete: String = "",
        val fid: String = "",
        val firstla: Double = 0.0,
        val firstlaloci: String = "",
        val firstlaloco: String = "",
        val firstlalost: String = "",
        val firstlalot: Long = 0L,
        val firstlo: Double = 0.0,
        @SerializedName("fnia")
        val flightCode: String = "",
        @SerializedName("fnic")
        val flightIcaoCode: String = "",
        val ground: Boolean = false,
        val gs: String = "",
        val hd: Double = 0.0,
        val isFuture: Boolean = false,
        val la: String = "",
        val lastla: Double = 0.0,
        val lastlaloci: String = "",
        val lastlaloco: String = "",
        val lastlaloso: String = "",
        val lastlalost: String = "",
        val lastlalot: Long = 0L,
        val lastlalotRelative: String = "",
        val lastlo: Double = 0.0,
        val lngsrc: String = "",
        val lngtc: String = "",
        val lo: String = "",
        val mrgarrs: String = "",
        val mrgarru: String = "",
        val mrgdeps: String = "",
        val mrgdepu: String = "",
        val ms: String = "",
        val oid: String = "",
        val onflights: Boolean = false,
        val pcnt: String = "",
        val phs: List<Ph> = listOf(),
        val progress: String = "",
        val rem: String = "",
        val replay: Boolean = false,
        val so: String = "",
        val st: String = "",
        val status: String = "",
        val statusLabel: StatusLabel = StatusLabel(),
        val svd: Long = 0L,
        val tkorw: String = "",
        val tkosrc: String = "",
        val tkot: String = "",
        val tkotc: String = "",
        val year: String = "",
        val year_utc: String = ""
    ) {
        // Unlike the other models, these fields have no defaults, so Kotlin gives no fallback when
        // the JSON omits one. Code that reads them should not assume they are non-null.
        @Keep
        data class Ph(
            val ph: String,
            val phu: String,
            val th: String
        )
    }
}
