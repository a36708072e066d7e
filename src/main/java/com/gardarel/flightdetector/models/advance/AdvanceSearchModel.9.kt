package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep

@Keep
data class AdvanceSearchModel (
val arrivals: List<Flight>,
val departures: List<Flight>,
val registration: Any?
) {

    /**
     * One entry in the arrivals or departures list. Fields typed Any or Any? (ale, arrival, st)
     * accept whatever shape the payload sends, so callers must check the type before using them.
     * The Long and Int fields are non-null, so a caller cannot tell a missing value from a default
     * one by type alone.
     */
    @Keep
    data class Flight (
        val afpd: String?,
        val ale: Any,
        val ale_u: String?,
        val alic: String?,
        val alna: String?,
        val arrc: String?,
        val arrival: Any?,
        val arrival_u: String?,
        val arrterm: String?,
        val call: String?,
        val cs: String?,
        val dep: String?,
        val dep_u: String?,
        val depc: String?,
        val depterm: String?,
        val drtg: String?,
        val dsb: Long,
        val eid: String?,
        val fid: String?,
        val hex: String?,
        val hx: Double?,
        val hy: Double?,
        val la: String?,
        val lnk: String?,
        val lo: String?,
        val mh: String?,
        val mh_u: String?,
        val mht: String?,
        val mhy: String?,
        val mla: Long,
        val mlo: Long,
        val msn: String?,
        val oid: String?,
        val phs: List<Ph>,
        val phsi: Long,
        val phsx: Int,
        val pic: String?,
        val prg: String?,
        val protodelay: Int,
        val reg: String?,
        val reppr: Long,
        val schd: String?,
        val ska: String?,
        val so: String?,
        val st: Any,
        val sta: String?,
        val staf: String?,
        val std: String?,
        val stdf: String?,
        val stdi: String?,
        val stdi_u: String?,
        val stdu: String?,
        val stje: String?,
        val stjean: String?,
        val stjer: String?,
        val stjerv: Long,
        val stlng: StatusLabel,
        val stsh: String?,
        val ter: String?,
        val tkot: String?,
        val tkot_u: String?,
        val tkotc: String?,
        val via: List<String?>?
    ) {
        // This label is nested inside Flight and only Flight.stlng uses it. Its fields are
        // non-null, unlike the top-level StatusLabel, so the two cannot be swapped without
        // changing null handling.
        @Keep
        data class StatusLabel (
            val bg: String,
            val label: String,
            val text: String
        )
}

    /**
     * The top-level registration property is typed Any?, not this class, so nothing in this file
     * turns that value into a Registration. Almost every field is non-null. Whatever fills the
     * object must supply all of them, or code that reads them must expect values Kotlin's types
     * claim cannot be null.
     */
    @Keep
    data class Registration(
        val _esid: String,
        val _key: String,
        val accl: String,
        val accn: String,
        val accountry: String,
        val acd: String,
        val aclastlaloci: String,
        val aclastlaloco: String,
        val aclastlalost: String,
        val aclastlalotRelative: String,
        val acr: String,
        val acstatus: String,
        val act: String,
        val alia: String,
        val alic: String,
        val alna: String,
        val alt: String,
        val apdstci: String,
        val apdstco: String,
        val apdstia: String,
        val apdstic: String,
        val apdstla: Double,
        val apdstlo: Double,
        val apdstna: String,
        val apdstst: String,
        val apdsttz: String,
        val apdsttznl: String,
        val apdsttzns: String,
        val aporgci: String,
        val aporgco: String,
        val aporgia: String,
        val aporgic: String,
        val aporgla: Double,
        val aporglo: Double,
        val aporgna: String,
        val aporgst: String,
        val aporgtz: String,
        val aporgtznl: String,
        val aporgtzns: String,
        val aptkoci: String,
        val aptkoco: String,
        val aptkoia: String,
        val aptkoic: String,
        val aptkola: Double,
        val aptkolo: Double,
        val aptkona: String,
        val aptkost: String,
        val aptkotz: String,
        val aptkotznl: String,
        val aptkotzns: String,
        val arrbagg: String,
        val arrc: String,
        val arrdate: String,
        val arrdateShort: String,
        val arrdateShort_utc: String,
        val arrdate_utc: String,
        val arrdeld: String,
        val arrdelr: String,
        val arrdels: String,
        val arre: String,
        val arre_utc: String,
        val arreso: String,
        val arreu: String,
        val arrgate: String,
        val arrival: Any,
        val arrivalRelative: String,
        val arrival_meta: String,
        val arrs: String,
        val arrs_utc: String,
        val arrsts: String,
        val arrsu: String,
        val arrterm: String,
        val bl: Boolean,
        val codeshares: String,
        val cs: String,
        val csalia: String,
        val csalic: String,
        val csalna: String,
        val day: String,
        val day_utc: String,
        val departure: String,
        val departureRelative: String,
        val departure_meta: String,
        val departure_utc: String,
        val depau: String,
        val depc: String,
        val depdate: String,
        val depdate_utc: String,
        val depdelay: String,
        val depdeld: String,
        val depdelr: String,
        val depdels: String,
        val depe: String,
        val depe_utc: String,
        val depeu: String,
        val depgate: String,
        val deps: String,
        val deps_utc: String,
        val depsts: String,
        val depsu: String,
        val deptaxi: String,
        val depterm: String,
        val distance: String,
        val duration: String,
        val durationTs: String,
        val durationType: String,
        val ectlfpid: String,
        val ete: String,
        val fid: String,
        val firstla: Double,
        val firstlaloci: String,
        val firstlaloco: String,
        val firstlalost: String,
        val firstlalot: Long,
        val firstlo: Double,
        val fnia: String,
        val fnic: String,
        val ground: Boolean,
        val gs: String,
        val hd: Double,
        val ias: String,
        val isFuture: Boolean,
        val la: String,
        val lastla: Double,
        val lastlaloci: String,
        val lastlaloco: String,
        val lastlaloso: String,
        val lastlalost: String,
        val lastlalot: Long,
        val lastlalotRelative: String,
        val lastlo: Double,
        val live: Boolean,
        val lngte: String,
        val lngteu: String,
        val lo: String,
        val mrgarrs: String,
        val mrgarru: String,
        val mrgdeps: String,
        val mrgdepu: String,
        val ms: String,
        val oid: String,
        val onflights: Boolean,
        val pcnt: String,
        val pcntso: Pcntso,
        val phs: List<Ph>,
        val progress: String,
        val rem: String,
        val replay: Boolean,
        val so: String,
        val st: String,
        val status: String,
        val statusLabel: StatusLabel,
        val svd: Long,
        val tkorw: String,
        val tkosrc: String,
        val tkot: String,
        val tkotc: String,
        val tkotu: String,
        val wxairtemp: String,
        val wxwdir: String,
        val wxwspd: String,
        val year: String,
        val year_utc: String
    ){
        // Four Double fields, named ascnt, desc, flat and level. Nothing here checks their range
        // or requires them to sum to any total.
        @Keep
        data class Pcntso(
            val ascnt: Double,
            val desc: Double,
            val flat: Double,
            val level: Double
        )
    }
        /**
         * This class is declared in AdvanceSearchModel rather than in Flight or Registration, so
         * it is shared by Flight.phs and Registration.phs. Changing it affects both lists. f is
         * typed Any and may arrive as different JSON types.
         */
        @Keep
        data class Ph(
            val d: Long,
            val f: Any,
            val p: String?,
            val spd: String?
        )
    }

/**
 * Registration.statusLabel resolves to this top-level class, because Flight.StatusLabel is not in
 * scope there. All its fields are nullable, so callers must handle missing bg, label or text.
 */
@Keep
data class StatusLabel(
    val bg: String?,
    val label: String?,
    val text: String?
)
