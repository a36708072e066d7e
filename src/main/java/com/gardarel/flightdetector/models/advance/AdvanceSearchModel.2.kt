package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AdvanceSearchModel {



    /**
     * Gson fills this by reflection, so Kotlin non-null types are not enforced: a key missing from
     * the JSON leaves the field null and the failure appears only when it is read. Only
     * countryCode is renamed, and it reads the "tzns" key, not "country_code".
     */
    @Keep
    data class Airport(
        val _esid: String,
        val _key: String,
        val city: String,
        val country: String,
        val country_code: String,
        val date: String,
        val elev: String,
        val fullName: String,
        val iata: String,
        val icao: String,
        val lat: Double,
        val lon: Double,
        val lonlat: List<Double>,
        val movements: String,
        val name: String,
        val oid: String,
        val state: String,
        val type: String,
        val tz: Double,
        val tznl: String,
        @SerializedName("tzns")
        val countryCode: String
    )

    // Properties without @SerializedName are mapped by Gson from JSON keys of the same name.
    @Keep
    class Flight(
        private val _esid: String,
        private val _key: String,
        private val accl: String,
        private val accn: String,
        private val accountry: String,
        private val acd: String,
        private val acr: String,
        private val act: String,
        private val alia: String,
        private val alic: String,
        private val alna: String,
        private val alt: String,
        private val apdstci: String,
        private val apdstco: String,
        @SerializedName("apdstia")
        private val arrivalAirportCode1: String,
        private val apdstic: String,
        private val apdstla: Double,
        private val apdstlo: Double,
        private val apdstna: String,
        private val apdstst: String,
        private val apdsttz: String,
        private val apdsttznl: String,
        @SerializedName("apdsttzns")
        private val arrivalTimeZone: String,
        private val aplngci: String,
        private val aplngco: String,
        @SerializedName("aplngia")
        private val arrivalAirportCode: String,
        private val aplngic: String,
        private val aplngla: Double,
        private val aplnglo: Double,
        private val aplngna: String,
        private val aplngst: String,
        private val aplngtz: String,
        private val aplngtznl: String,
        private val aplngtzns: String,
        private val aporgci: String,
        private val aporgco: String,
        @SerializedName("aporgia")
        private val departureCityCode1: String,
        private val aporgic: String,
        private val aporgla: Double,
        private val aporglo: Double,
        private val aporgna: String,
        private val aporgst: String,
        private val aporgtz: String,
        private val aporgtznl: String,
        @SerializedName("aporgtzns")
        private val departureTimeZone: String,
        private val aptkoci: String,
        private val aptkoco: String,
        @SerializedName("aptkoia")
        private val departureAirportCode: String,
        private val aptkoic: String,
        private val aptkola: Double,
        private val aptkolo: Double,
        private val aptkona: String,
        private val aptkost: String,
        private val aptkotz: String,
        private val aptkotznl: String,
        private val aptkotzns: String,
        private val arrbagg: String,
        private val arrc: String,
        @SerializedName("arrdate")
        private val arrivalDate: String,
        private val arrdateShort: String,
        private val arrdateShort_utc: String,
        private val arrdate_utc: String,
        private val arrdeld: String,
        private val arrdelr: String,
        private val arrdels: String,
        private val arre: String,
        private val arre_utc: String,
        private val arreso: String,
        private val arreu: String,
        private val arrgate: String,
        @SerializedName("arrival")
        private val arrivalTime: String,
        private val arrivalRelative: String,
        private val arrival_meta: String,
        private val arrival_utc: String,
        private val arrs: String,
        private val arrs_utc: String,
        private val arrsts: String,
        private val arrsu: String,
        private val bl: Boolean,
        private val codeshares: String,
        @SerializedName("cs")
        private val flightIcaoCode1: String,
        private val day: String,
        private val day_utc: String,
        private val delay: String,
        @SerializedName("departure")
        private val departureTime: String,
        private val departureRelative: String,
        private val departure_meta: String,
        private val departure_utc: String,
        private val depau: String,
        private val depc: String,
        @SerializedName("depdate")
        private val departureDate: String,
        private val depdate_utc: String,
        private val depdeld: String,
        private val depdelr: String,
        private val depdels: String,
        private val depe: String,
        private val depeu: Any?,
        private val depgate: String,
        private val deps: String,
        private val deps_utc: String,
        private val depsts: String,
        private val depsu: String,
        private val depterm: String,
        private val distance: String,
        private val duration: String,
        private val durationTs: String,
        private val durationType: String,
        private val ete: String,
        private val fid: String,
        private val firstla: Double,
        private val firstlaloci: String,
        private val firstlaloco: String,
        private val firstlalost: String,
        private val firstlalot: Long,
        private val firstlo: Double,
        @SerializedName("fnia")
        private val flightCode: String,
        @SerializedName("fnic")
        private val flightIcaoCode: String,
        private val ground: Boolean,
        private val gs: String,
        private val hd: Double,
        private val isFuture: Boolean,
        private val la: String,
        private val lastla: Double,
        private val lastlaloci: String,
        private val lastlaloco: String,
        private val lastlaloso: String,
        private val lastlalost: String,
        private val lastlalot: Long,
        private val lastlalotRelative: String,
        private val lastlo: Double,
        private val lngsrc: String,
        private val lngtc: String,
        private val lo: String,
        private val mrgarrs: String,
        private val mrgarru: String,
        private val mrgdeps: String,
        private val mrgdepu: String,
        private val ms: String,
        private val oid: String,
        private val onflights: Boolean,
        private val pcnt: String,
        private val phs: List<Ph>,
        private val progress: String,
        private val rem: String,
        private val replay: Boolean,
        private val so: String,
        private val st: String,
        private val status: String,
        private val statusLabel: StatusLabel,
        private val svd: Long,
        private val tkorw: String,
        private val tkosrc: String,
        private val tkot: String,
        private val tkotc: String,
        private val year: String,
        private val year_utc: String
    )

    /**
     * One entry of Flight.phs, with every value a Double, so a JSON number in any form parses and
     * a missing key becomes 0.0 rather than an error; hd, la and lo reuse the short key names that
     * Flight itself also has.
     */
    @Keep
    data class Ph(
        val hd: Double,
        val la: Double,
        val lo: Double,
        val pd: Double,
        val ph: Double
    )

    /**
     * Parsed from the nested "statusLabel" object of a flight, with name and type taken from keys
     * of the same names; a missing object leaves Flight.statusLabel null despite its non-null
     * type.
     */
    @Keep
    data class StatusLabel(
        val name: String,
        val type: String
    )
}
