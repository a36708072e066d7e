package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming this outer class, so the nested types stay
 * reachable under the same qualified names.
 */
@Keep
class AdvanceSearchModel {

    /**
     * Every property is a private val, so no public getter is generated. Outside code can reach
     * the values only through reflection or the generated toString and equals. Keep holds the
     * property names as written, because any key-by-name mapping relies on them. Renaming a
     * property changes the name it maps to.
     */
    @Keep
    data class Registration(
        private val _esid      : String,
        private val _key       : String,
        private val accl       : String,
        private val accn       : String,
        private val accountry  : String,
        private val acd        : String,
        private val aclastlaloci : String,
        private val aclastlaloco : String,
        private val aclastlalost : String,
        private val aclastlalotRelative : String,

        private val acr        : String,
        private val acstatus   : String,
        private val act        : String,
        private val alia       : String,

        private val alic       : String,
        private val alna       : String,
        private val alt        : String,
        private val apdstci    : String,

        private val apdstco    : String,
        private val apdstia    : String,
        private val apdstic    : String,
        private val apdstla    : Double,

        private val apdstlo    : Double,
        private val apdstna    : String,
        private val apdstst    : String,
        private val apdsttz    : String,

        private val apdsttznl  : String,
        private val apdsttzns  : String,
        private val aporgci : String,
        private val aporgco : String,

        private val aporgia : String,
        private val aporgic : String,
        private val aporgla : Double,
        private val aporglo : Double ,

        private val aporgna : String,
        private val aporgst : String,
        private val aporgtz : String,
        private val aporgtznl : String,

        private val aporgtzns : String,
        private val aptkoci : String,
        private val aptkoco : String,
        private val aptkoia : String,

        private val aptkoic : String,
        private val aptkola : Double,
        private val aptkolo : Double,
        private val aptkona : String,

        private val aptkost : String,
        private val aptkotz : String,
        private val aptkotznl : String,
        private val aptkotzns : String,

        private val arrbagg : String,
        private val arrc : String,
        private val arrdate : String,
        private val arrdateShort : String,

        private val arrdateShort_utc : String,
        private val arrdate_utc : String,
        private val arrdeld : String,
        private val arrdelr : String,

        private val arrdels : String,
        private val arre : String,
        private val arre_utc : String,
        private val arreso : String,

        private val arreu : String,
        private val arrgate : String,
        private val arrival : Any,
        private val arrivalRelative : String,

        private val arrival_meta : String,
        private val arrs : String,
        private val arrs_utc : String,
        private val arrsts : String,

        private val arrsu : String,
        private val arrterm : String,
        private val bl : Boolean,
        private val codeshares : String?,

        private val cs : String,
        private val csalia : String,
        private val csalic : String,
        private val csalna : String,

        private val day : String,
        private val day_utc : String,
        private val departure : String,
        private val departureRelative : String,

        private val departure_meta : String,
        private val departure_utc : String,
        private val depau : String,
        private val depc : String,

        private val depdate : String,
        private val depdate_utc : String,
        private val depdelay : String,
        private val depdeld : String,

        private val depdelr : String,
        private val depdels : String,
        private val depe : String,
        private val depe_utc : String,

        private val depeu : String,
        private val depgate : String,
        private val deps : String,
        private val deps_utc : String,

        private val depsts : String,
        private val depsu : String,
        private val deptaxi : String?,
        private val depterm : String,

        private val distance : String,
        private val duration : String,
        private val durationTs : String,
        private val durationType : String,

        private val ectlfpid : String,
        private val ete : String,
        private val fid : String,
        private val firstla : Double,

        private val firstlaloci : String,
        private val firstlaloco : String,
        private val firstlalost : String,
        private val firstlalot : Long,

        private val firstlo : Double,
        private val fnia : String,
        private val fnic : String,
        private val ground : Boolean,

        private val gs : String,
        private val hd : Double,
        private val ias : String,
        private val isFuture : Boolean,

        private val la : String,
        private val lastla : Double,
        private val lastlaloci : String,
        private val lastlaloco : String,

        private val lastlaloso : String,
        private val lastlalost : String,
        private val lastlalot : Long,
        private val lastlalotRelative : String,

        private val lastlo : Double,
        private val live : Boolean,
        private val lngte : String,
        private val lngteu : String,

        private val lo : String,
        private val mrgarrs : String,
        private val mrgarru : String,
        private val mrgdeps : String,

        private val mrgdepu : String,
        private val ms : String,
        private val oid : String,
        private val onflights : Boolean,

        private val pcnt : String,
        private val pcntso : Pcntso,
        private val phs : List<Ph>,
        private val progress : String,

        private val rem : String,
        private val replay : Boolean,
        private val so : String,
        private val st : String,

        private val status : String,
        private val statusLabel : StatusLabel,
        private val svd : Long,
        private val tkorw : String,

        private val tkosrc : String,
        private val tkot : String,
        private val tkotc : String,
        private val tkotu : String,

        private val wxairtemp : String,
        private val wxwdir : String,
        private val wxwspd : String,
        private val year : String,

        private val year_utc : String,
    ){
        // Kept separately because Keep on the enclosing class does not by itself protect this
        // nested type's members. Its two property names stay uppercase exactly as written, since
        // they are used as they stand.
        @Keep
        data class Pcntso(
            val ADSB: String,
            val ASDI: String
        )

    }
}
