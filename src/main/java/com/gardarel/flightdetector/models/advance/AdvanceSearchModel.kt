package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvanceSearchModel(
    val aircraft: List<Aircraft>,
    val airlines: List<Airline>,
    val airports: List<Airport>,
    val flights: List<Flight>,
    val registrations: List<Registration>
) {
    @Keep
    data class Aircraft(
        val _esid: String,
        val _key: String,
        val aci: String,
        val act: String,
        val actn: String,
        val cnt: String,
        val oid: String,
        val ph: String,
        val phu: String,
        val svd: Long,
        val th: String
    )

    @Keep
    data class Airline(
        val _esid: String,
        val _key: String,
        val alia: String,
        @SerializedName("alic")
        val icaoCode: String,
        @SerializedName("alna")
        val name: String,
        val cnt: String,
        val movements: String,
        val oid: String,
        val onflights: Boolean,
        val svd: Long
    )

}
