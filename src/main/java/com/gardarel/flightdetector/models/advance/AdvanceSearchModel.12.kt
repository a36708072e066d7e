/*
 * Defines an immutable record made up mostly of nullable strings, plus a few non-null Double, Long
 * and Boolean values and three nested values typed Pcntso, List<Ph> and StatusLabel. The outer
 * class has no members of its own and serves only to scope Registration. Registration's
 * hand-written equals compares every constructor property, in declaration order, and returns false
 * at the first mismatch. hashCode, toString, copy and the componentN functions are still generated
 * by the data class from the same property list, so equality and hashing depend on the same set of
 * values.
 */
package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep

@Keep
class AdvanceSearchModel {

    /**
     * Every property is a val, so an instance never changes after construction, and copy() is the
     * only way to get a changed record. The Double, Long and Boolean properties are non-null and
     * must always be supplied. Every other property accepts null, so a reader must handle null for
     * each of them. A data class cannot be open, so no subclass can weaken the equality rules
     * below.
     */
    @Keep
    data class Registration(
        val _esid: String?,
        val _key: String?,
        val accl: String?,
        val accn: String?,
        val accountry: String?,
        val acd: String?,
        val aclastlaloci: String?,
        val aclastlaloco: String?,
        val aclastlalost: String?,
        val aclastlalotRelative: String?,
        val acr: String?,
        val acstatus: String?,
        val act: String?,
        val alia: String?,
        val alic: String?,
        val alna: String?,
        val alt: String?,
        val apdstci: String?,
        val apdstco: String?,
        val apdstia: String?,
        val apdstic: String?,
        val apdstla: Double,
        val apdstlo: Double,
        val apdstna: String?,
        val apdstst: String?,
        val apdsttz: String?,
        val apdsttznl: String?,
        val apdsttzns: String?,
        val aporgci: String?,
        val aporgco: String?,
        val aporgia: String?,
        val aporgic: String?,
        val aporgla: Double,
        val aporglo: Double,
        val aporgna: String?,
        val aporgst: String?,
        val aporgtz: String?,
        val aporgtznl: String?,
        val aporgtzns: String?,
        val aptkoci: String?,
        val aptkoco: String?,
        val aptkoia: String?,
        val aptkoic: String?,
        val aptkola: Double,
        val aptkolo: Double,
        val aptkona: String?,
        val aptkost: String?,
        val aptkotz: String?,
        val aptkotznl: String?,
        val aptkotzns: String?,
        val arrbagg: String?,
        val arrc: String?,
        val arrdate: String?,
        val arrdateShort: String?,
        val arrdateShort_utc: String?,
        val arrdate_utc: String?,
        val arrdeld: String?,
        val arrdelr: String?,
        val arrdels: String?,
        val arre: String?,
        val arre_utc: String?,
        val arreso: String?,
        val arreu: String?,
        val arrgate: String?,
        val arrival: Any?,
        val arrivalRelative: String?,
        val arrival_meta: String?,
        val arrs: String?,
        val arrs_utc: String?,
        val arrsts: String?,
        val arrsu: String?,
        val arrterm: String?,
        val bl: Boolean,
        val codeshares: String?,
        val cs: String?,
        val csalia: String?,
        val csalic: String?,
        val csalna: String?,
        val day: String?,
        val day_utc: String?,
        val departure: String?,
        val departureRelative: String?,
        val departure_meta: String?,
        val departure_utc: String?,
        val depau: String?,
        val depc: String?,
        val depdate: String?,
        val depdate_utc: String?,
        val depdelay: String?,
        val depdeld: String?,
        val depdelr: String?,
        val depdels: String?,
        val depe: String?,
        val depe_utc: String?,
        val depeu: String?,
        val depgate: String?,
        val deps: String?,
        val deps_utc: String?,
        val depsts: String?,
        val depsu: String?,
        val deptaxi: String?,
        val depterm: String?,
        val distance: String?,
        val duration: String?,
        val durationTs: String?,
        val durationType: String?,
        val ectlfpid: String?,
        val ete: String?,
        val fid: String?,
        val firstla: Double,
        val firstlaloci: String?,
        val firstlaloco: String?,
        val firstlalost: String?,
        val firstlalot: Long,
        val firstlo: Double,
        val fnia: String?,
        val fnic: String?,
        val ground: Boolean,
        val gs: String?,
        val hd: Double,
        val ias: String?,
        val isFuture: Boolean,
        val la: String?,
        val lastla: Double,
        val lastlaloci: String?,
        val lastlaloco: String?,
        val lastlaloso: String?,
        val lastlalost: String?,
        val lastlalot: Long,
        val lastlalotRelative: String?,
        val lastlo: Double,
        val live: Boolean,
        val lngte: String?,
        val lngteu: String?,
        val lo: String?,
        val mrgarrs: String?,
        val mrgarru: String?,
        val mrgdeps: String?,
        val mrgdepu: String?,
        val ms: String?,
        val oid: String?,
        val onflights: Boolean,
        val pcnt: String?,
        val pcntso: Pcntso?,
        val phs: List<Ph>?,
        val progress: String?,
        val rem: String?,
        val replay: Boolean,
        val so: String?,
        val st: String?,
        val status: String?,
        val statusLabel: StatusLabel?,
        val svd: Long,
        val tkorw: String?,
        val tkosrc: String?,
        val tkot: String?,
        val tkotc: String?,
        val tkotu: String?,
        val wxairtemp: String?,
        val wxwdir: String?,
        val wxwspd: String?,
        val year: String?,
        val year_utc: String?
    ) {
        // This replaces the equals the data class would otherwise generate, but the generated
        // hashCode is kept. Any edit here must keep both functions over the same properties: two
        // records that compare equal must also produce equal hash codes. The order of the checks
        // does not change the result. It only decides how soon a mismatch returns.
        override fun equals(other: Any?): Boolean {
            // Same reference: return true at once without reading any property. This also makes
            // x.equals(x) cheap.
            if (this === other) return true
            // Returns false for null and for any object that is not a Registration. After this
            // check, other is smart-cast, so its properties can be read directly below. Since no
            // subclass can exist, a.equals(b) and b.equals(a) always agree.
            if (other !is Registration) return false

            // For String? the != operator is null-safe and content-based. Two nulls count as
            // equal, null differs from an empty string, and the comparison is case-sensitive, so
            // "abc" and "ABC" do not match.
            if (_esid != other._esid) return false
            if (_key != other._key) return false
            if (accl != other.accl) return false
            if (accn != other.accn) return false
            if (accountry != other.accountry) return false
            if (acd != other.acd) return false
            if (aclastlaloci != other.aclastlaloci) return false
            if (aclastlaloco != other.aclastlaloco) return false
            if (aclastlalost != other.aclastlalost) return false
            if (aclastlalotRelative != other.aclastlalotRelative) return false
            if (acr != other.acr) return false
            if (acstatus != other.acstatus) return false
            if (act != other.act) return false
            if (alia != other.alia) return false
            if (alic != other.alic) return false
            if (alna != other.alna) return false
            if (alt != other.alt) return false
            if (apdstci != other.apdstci) return false
            if (apdstco != other.apdstco) return false
            if (apdstia != other.apdstia) return false
            if (apdstic != other.apdstic) return false
            // Doubles are compared with compareTo rather than ==, which gives a total order. NaN
            // counts as equal to NaN, while 0.0 and -0.0 differ. Example: apdstla 0.0 against -0.0
            // gives compareTo 1, which is not 0, so equals returns false. That matches
            // Double.hashCode, which also tells the two zeros apart.
            if (apdstla.compareTo(other.apdstla) != 0) return false
            if (apdstlo.compareTo(other.apdstlo) != 0) return false
            if (apdstna != other.apdstna) return false
            if (apdstst != other.apdstst) return false
            if (apdsttz != other.apdsttz) return false
            if (apdsttznl != other.apdsttznl) return false
            if (apdsttzns != other.apdsttzns) return false
            if (aporgci != other.aporgci) return false
            if (aporgco != other.aporgco) return false
            if (aporgia != other.aporgia) return false
            if (aporgic != other.aporgic) return false
            // The same compareTo rule applies here. A record whose aporgla is NaN still equals a
            // copy of itself, which plain == on doubles would reject.
            if (aporgla.compareTo(other.aporgla) != 0) return false
            if (aporglo.compareTo(other.aporglo) != 0) return false
            if (aporgna != other.aporgna) return false
            if (aporgst != other.aporgst) return false
            if (aporgtz != other.aporgtz) return false
            if (aporgtznl != other.aporgtznl) return false
            if (aporgtzns != other.aporgtzns) return false
            if (aptkoci != other.aptkoci) return false
            if (aptkoco != other.aptkoco) return false
            if (aptkoia != other.aptkoia) return false
            if (aptkoic != other.aptkoic) return false
            if (aptkola.compareTo(other.aptkola) != 0) return false
            if (aptkolo.compareTo(other.aptkolo) != 0) return false
            if (aptkona != other.aptkona) return false
            if (aptkost != other.aptkost) return false
            if (aptkotz != other.aptkotz) return false
            if (aptkotznl != other.aptkotznl) return false
            if (aptkotzns != other.aptkotzns) return false
            if (arrbagg != other.arrbagg) return false
            if (arrc != other.arrc) return false
            if (arrdate != other.arrdate) return false
            if (arrdateShort != other.arrdateShort) return false
            if (arrdateShort_utc != other.arrdateShort_utc) return false
            if (arrdate_utc != other.arrdate_utc) return false
            if (arrdeld != other.arrdeld) return false
            if (arrdelr != other.arrdelr) return false
            if (arrdels != other.arrdels) return false
            if (arre != other.arre) return false
            if (arre_utc != other.arre_utc) return false
            if (arreso != other.arreso) return false
            if (arreu != other.arreu) return false
            if (arrgate != other.arrgate) return false
            // arrival is typed Any?, so the result depends on the runtime class of the stored
            // value. A type that overrides equals compares by content, and one that does not
            // compares by reference. A null here matches only another null.
            if (arrival != other.arrival) return false
            if (arrivalRelative != other.arrivalRelative) return false
            if (arrival_meta != other.arrival_meta) return false
            if (arrs != other.arrs) return false
            if (arrs_utc != other.arrs_utc) return false
            if (arrsts != other.arrsts) return false
            if (arrsu != other.arrsu) return false
            if (arrterm != other.arrterm) return false
            // Boolean properties such as bl, ground, live, onflights and replay are compared by
            // value. Neither side can be null.
            if (bl != other.bl) return false
            if (codeshares != other.codeshares) return false
            if (cs != other.cs) return false
            if (csalia != other.csalia) return false
            if (csalic != other.csalic) return false
            if (csalna != other.csalna) return false
            if (day != other.day) return false
            if (day_utc != other.day_utc) return false
            if (departure != other.departure) return false
            if (departureRelative != other.departureRelative) return false
            if (departure_meta != other.departure_meta) return false
            if (departure_utc != other.departure_utc) return false
            if (depau != other.depau) return false
            if (depc != other.depc) return false
            if (depdate != other.depdate) return false
            if (depdate_utc != other.depdate_utc) return false
            if (depdelay != other.depdelay) return false
            if (depdeld != other.depdeld) return false
            if (depdelr != other.depdelr) return false
            if (depdels != other.depdels) return false
            if (depe != other.depe) return false
            if (depe_utc != other.depe_utc) return false
            if (depeu != other.depeu) return false
            if (depgate != other.depgate) return false
            if (deps != other.deps) return false
            if (deps_utc != other.deps_utc) return false
            if (depsts != other.depsts) return false
            if (depsu != other.depsu) return false
            if (deptaxi != other.deptaxi) return false
            if (depterm != other.depterm) return false
            if (distance != other.distance) return false
            if (duration != other.duration) return false
            if (durationTs != other.durationTs) return false
            if (durationType != other.durationType) return false
            if (ectlfpid != other.ectlfpid) return false
            if (ete != other.ete) return false
            if (fid != other.fid) return false
            // This uses the same total-order Double comparison as the other non-null doubles, so
            // NaN and signed zero are handled as described above.
            if (firstla.compareTo(other.firstla) != 0) return false
            if (firstlaloci != other.firstlaloci) return false
            if (firstlaloco != other.firstlaloco) return false
            if (firstlalost != other.firstlalost) return false
            // Long properties (firstlalot, lastlalot, svd) are compared by numeric value, so 5L
            // equals another 5L even if they are boxed separately.
            if (firstlalot != other.firstlalot) return false
            if (firstlo.compareTo(other.firstlo) != 0) return false
            if (fnia != other.fnia) return false
            if (fnic != other.fnic) return false
            if (ground != other.ground) return false
            if (gs != other.gs) return false
            // hd is the last of the non-null Double properties; it uses the same compareTo rule.
            if (hd.compareTo(other.hd) != 0) return false
            if (ias != other.ias) return false
            if (isFuture != other.isFuture) return false
            if (la != other.la) return false
            if (lastla.compareTo(other.lastla) != 0) return false
            if (lastlaloci != other.lastlaloci) return false
            if (lastlaloco != other.lastlaloco) return false
            if (lastlaloso != other.lastlaloso) return false
            if (lastlalost != other.lastlalost) return false
            if (lastlalot != other.lastlalot) return false
            if (lastlalotRelative != other.lastlalotRelative) return false
            if (lastlo.compareTo(other.lastlo) != 0) return false
            if (live != other.live) return false
            if (lngte != other.lngte) return false
            if (lngteu != other.lngteu) return false
            if (lo != other.lo) return false
            if (mrgarrs != other.mrgarrs) return false
            if (mrgarru != other.mrgarru) return false
            if (mrgdeps != other.mrgdeps) return false
            if (mrgdepu != other.mrgdepu) return false
            if (ms != other.ms) return false
            if (oid != other.oid) return false
            if (onflights != other.onflights) return false
            if (pcnt != other.pcnt) return false
            // pcntso is compared through the equals of its own type, so whether two records match
            // here rests on how that type defines equality. Two nulls count as equal.
            if (pcntso != other.pcntso) return false
            // The List equals contract requires the same size and pairwise equal elements in the
            // same order. For example, [a, b] against [b, a] gives false. A null list differs from
            // an empty one, and each element is compared through its own equals.
            if (phs != other.phs) return false
            if (progress != other.progress) return false
            if (rem != other.rem) return false
            if (replay != other.replay) return false
            if (so != other.so) return false
            if (st != other.st) return false
            if (status != other.status) return false
            // statusLabel, like pcntso, defers to the equals of its own type, and null matches
            // only null.
            if (statusLabel != other.statusLabel) return false
            // svd is a non-null Long and is compared by value.
            if (svd != other.svd) return false
            if (tkorw != other.tkorw) return false
            if (tkosrc != other.tkosrc) return false
            if (tkot != other.tkot) return false
            if (tkotc != other.tkotc) return false
            if (tkotu != other.tkotu) return false
            if (wxairtemp != other.wxairtemp) return false
            if (wxwdir != other.wxwdir) return false
            if (wxwspd != other.wxwspd) return false
            if (year != other.year) return false
            // year_utc is the final constructor property. A property added to the constructor
            // needs its own check in this list. Otherwise two records that differ only in that
            // property would compare equal while the generated hashCode, which covers all
            // properties, could still give different values.
            if (year_utc != other.year_utc) return false

            // Reached only when every property above has matched. Two records built from identical
            // values, including NaN doubles and null fields in the same places, end here.
            return true
        }
    }
}
