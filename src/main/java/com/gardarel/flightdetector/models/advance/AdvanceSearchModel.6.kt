/*
 * Describes a single flight record, AdvanceSearchModel.Flight, as Gson maps it to and from JSON.
 * Most properties take their JSON key from the property name. A handful use SerializedName, so the
 * Kotlin name differs from the key that is read. Flight defines value equality over all of its
 * properties and a hash over five of them, so instances can be compared or kept in sets and as map
 * keys. The Keep annotations stop code shrinking from removing or renaming the classes, which
 * reflection-based mapping depends on.
 */
package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Serves only as an enclosing namespace: it has no properties or methods of its own, so code
 * refers to the record as AdvanceSearchModel.Flight.
 */
@Keep
class AdvanceSearchModel {

    /**
     * Every constructor parameter is a read-only property, so an instance cannot change after
     * creation. A property without SerializedName is matched to its JSON key by its exact Kotlin
     * name, including the leading underscore in _esid and _key and suffixes such as arrdate_utc,
     * so renaming it changes which key is read. For an annotated property the annotation value is
     * the key: apdstia fills arrivalAirportCode1 and aplngia fills arrivalAirportCode. Their
     * Kotlin names can change freely as long as the annotation stays. firstlalot, lastlalot and
     * svd are Long, and depeu accepts any JSON value or null.
     */
    @Keep
    class Flight(
        val _esid: String,
        val _key: String,
        val accl: String,
        val accn: String,
        val accountry: String,
        val acd: String,
        val acr: String,
        val act: String,
        val alia: String,
        val alic: String,
        val alna: String,
        val alt: String,
        val apdstci: String,
        val apdstco: String,
        @SerializedName("apdstia")
        val arrivalAirportCode1: String,
        val apdstic: String,
        val apdstla: Double,
        val apdstlo: Double,
        val apdstna: String,
        val apdstst: String,
        val apdsttz: String,
        val apdsttznl: String,
        @SerializedName("apdsttzns")
        val arrivalTimeZone: String,
        val aplngci: String,
        val aplngco: String,
        @SerializedName("aplngia")
        val arrivalAirportCode: String,
        val aplngic: String,
        val aplngla: Double,
        val aplnglo: Double,
        val aplngna: String,
        val aplngst: String,
        val aplngtz: String,
        val aplngtznl: String,
        val aplngtzns: String,
        val aporgci: String,
        val aporgco: String,
        @SerializedName("aporgia")
        val departureCityCode1: String,
        val aporgic: String,
        val aporgla: Double,
        val aporglo: Double,
        val aporgna: String,
        val aporgst: String,
        val aporgtz: String,
        val aporgtznl: String,
        @SerializedName("aporgtzns")
        val departureTimeZone: String,
        val aptkoci: String,
        val aptkoco: String,
        @SerializedName("aptkoia")
        val departureAirportCode: String,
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
        @SerializedName("arrdate")
        val arrivalDate: String,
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
        @SerializedName("arrival")
        val arrivalTime: String,
        val arrivalRelative: String,
        val arrival_meta: String,
        val arrival_utc: String,
        val arrs: String,
        val arrs_utc: String,
        val arrsts: String,
        val arrsu: String,
        val bl: Boolean,
        val codeshares: String,
        @SerializedName("cs")
        val flightIcaoCode1: String,
        val day: String,
        val day_utc: String,
        val delay: String,
        @SerializedName("departure")
        val departureTime: String,
        val departureRelative: String,
        val departure_meta: String,
        val departure_utc: String,
        val depau: String,
        val depc: String,
        @SerializedName("depdate")
        val departureDate: String,
        val depdate_utc: String,
        val depdeld: String,
        val depdelr: String,
        val depdels: String,
        val depe: String,
        val depeu: Any?,
        val depgate: String,
        val deps: String,
        val deps_utc: String,
        val depsts: String,
        val depsu: String,
        val depterm: String,
        val distance: String,
        val duration: String,
        val durationTs: String,
        val durationType: String,
        val ete: String,
        val fid: String,
        val firstla: Double,
        val firstlaloci: String,
        val firstlaloco: String,
        val firstlalost: String,
        val firstlalot: Long,
        val firstlo: Double,
        @SerializedName("fnia")
        val flightCode: String,
        @SerializedName("fnic")
        val flightIcaoCode: String,
        val ground: Boolean,
        val gs: String,
        val hd: Double,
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
        val lngsrc: String,
        val lngtc: String,
        val lo: String,
        val mrgarrs: String,
        val mrgarru: String,
        val mrgdeps: String,
        val mrgdepu: String,
        val ms: String,
        val oid: String,
        val onflights: Boolean,
        val pcnt: String,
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
        val year: String,
        val year_utc: String
    ) {
        // Flight is a plain class rather than a data class, so without this override two instances
        // built from identical JSON would compare by identity only. The method walks every
        // property in declaration order and returns false at the first one that differs, so a
        // mismatch early in the list stops the work early. A property added to the constructor
        // must also get a line here, or equality will ignore it.
        override fun equals(other: Any?): Boolean {
            // Identity shortcut: comparing an instance with itself returns true without reading
            // any property.
            if (this === other) return true
            // Rejects null and objects of any other type. Because Kotlin classes are final by
            // default, only Flight instances get past this check.
            if (other !is Flight) return false

            // Strings are compared with Kotlin's != operator, which calls equals, so two distinct
            // String objects with the same characters count as equal.
            if (_esid != other._esid) return false
            if (_key != other._key) return false
            if (accl != other.accl) return false
            if (accn != other.accn) return false
            if (accountry != other.accountry) return false
            if (acd != other.acd) return false
            if (acr != other.acr) return false
            if (act != other.act) return false
            if (alia != other.alia) return false
            if (alic != other.alic) return false
            if (alna != other.alna) return false
            if (alt != other.alt) return false
            if (apdstci != other.apdstci) return false
            if (apdstco != other.apdstco) return false
            if (arrivalAirportCode1 != other.arrivalAirportCode1) return false
            if (apdstic != other.apdstic) return false
            // Doubles go through compareTo, which follows Double.compare rather than IEEE
            // equality. Two NaN values therefore count as equal, which keeps equals reflexive,
            // while 0.0 and -0.0 count as different. For example, NaN against NaN passes this
            // line, but 0.0 against -0.0 returns false here, even though 0.0 == -0.0 is true.
            if (apdstla.compareTo(other.apdstla) != 0) return false
            if (apdstlo.compareTo(other.apdstlo) != 0) return false
            if (apdstna != other.apdstna) return false
            if (apdstst != other.apdstst) return false
            if (apdsttz != other.apdsttz) return false
            if (apdsttznl != other.apdsttznl) return false
            if (arrivalTimeZone != other.arrivalTimeZone) return false
            if (aplngci != other.aplngci) return false
            if (aplngco != other.aplngco) return false
            if (arrivalAirportCode != other.arrivalAirportCode) return false
            if (aplngic != other.aplngic) return false
            if (aplngla.compareTo(other.aplngla) != 0) return false
            if (aplnglo.compareTo(other.aplnglo) != 0) return false
            if (aplngna != other.aplngna) return false
            if (aplngst != other.aplngst) return false
            if (aplngtz != other.aplngtz) return false
            if (aplngtznl != other.aplngtznl) return false
            if (aplngtzns != other.aplngtzns) return false
            if (aporgci != other.aporgci) return false
            if (aporgco != other.aporgco) return false
            if (departureCityCode1 != other.departureCityCode1) return false
            if (aporgic != other.aporgic) return false
            if (aporgla.compareTo(other.aporgla) != 0) return false
            if (aporglo.compareTo(other.aporglo) != 0) return false
            if (aporgna != other.aporgna) return false
            if (aporgst != other.aporgst) return false
            if (aporgtz != other.aporgtz) return false
            if (aporgtznl != other.aporgtznl) return false
            if (departureTimeZone != other.departureTimeZone) return false
            if (aptkoci != other.aptkoci) return false
            if (aptkoco != other.aptkoco) return false
            if (departureAirportCode != other.departureAirportCode) return false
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
            if (arrivalDate != other.arrivalDate) return false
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
            if (arrivalTime != other.arrivalTime) return false
            if (arrivalRelative != other.arrivalRelative) return false
            if (arrival_meta != other.arrival_meta) return false
            if (arrival_utc != other.arrival_utc) return false
            if (arrs != other.arrs) return false
            if (arrs_utc != other.arrs_utc) return false
            if (arrsts != other.arrsts) return false
            if (arrsu != other.arrsu) return false
            // Booleans here and Longs further down are compared by plain value.
            if (bl != other.bl) return false
            if (codeshares != other.codeshares) return false
            if (flightIcaoCode1 != other.flightIcaoCode1) return false
            if (day != other.day) return false
            if (day_utc != other.day_utc) return false
            if (delay != other.delay) return false
            if (departureTime != other.departureTime) return false
            if (departureRelative != other.departureRelative) return false
            if (departure_meta != other.departure_meta) return false
            if (departure_utc != other.departure_utc) return false
            if (depau != other.depau) return false
            if (depc != other.depc) return false
            if (departureDate != other.departureDate) return false
            if (depdate_utc != other.depdate_utc) return false
            if (depdeld != other.depdeld) return false
            if (depdelr != other.depdelr) return false
            if (depdels != other.depdels) return false
            if (depe != other.depe) return false
            // depeu is typed Any?, so this check calls the runtime object's equals with null
            // handled. Null on both sides passes, and null on only one side fails. For any other
            // parsed value, the result follows that type's own equals.
            if (depeu != other.depeu) return false
            if (depgate != other.depgate) return false
            if (deps != other.deps) return false
            if (deps_utc != other.deps_utc) return false
            if (depsts != other.depsts) return false
            if (depsu != other.depsu) return false
            if (depterm != other.depterm) return false
            if (distance != other.distance) return false
            if (duration != other.duration) return false
            if (durationTs != other.durationTs) return false
            if (durationType != other.durationType) return false
            if (ete != other.ete) return false
            if (fid != other.fid) return false
            if (firstla.compareTo(other.firstla) != 0) return false
            if (firstlaloci != other.firstlaloci) return false
            if (firstlaloco != other.firstlaloco) return false
            if (firstlalost != other.firstlalost) return false
            if (firstlalot != other.firstlalot) return false
            if (firstlo.compareTo(other.firstlo) != 0) return false
            if (flightCode != other.flightCode) return false
            if (flightIcaoCode != other.flightIcaoCode) return false
            if (ground != other.ground) return false
            if (gs != other.gs) return false
            // hd is compared through compareTo like the coordinate pairs, so NaN on both sides
            // counts as a match.
            if (hd.compareTo(other.hd) != 0) return false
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
            if (lngsrc != other.lngsrc) return false
            if (lngtc != other.lngtc) return false
            if (lo != other.lo) return false
            if (mrgarrs != other.mrgarrs) return false
            if (mrgarru != other.mrgarru) return false
            if (mrgdeps != other.mrgdeps) return false
            if (mrgdepu != other.mrgdepu) return false
            if (ms != other.ms) return false
            if (oid != other.oid) return false
            if (onflights != other.onflights) return false
            if (pcnt != other.pcnt) return false
            // List equality goes element by element in order, using each element's equals. The
            // same entries in a different order make the flights unequal, and an empty list equals
            // only another empty list.
            if (phs != other.phs) return false
            if (progress != other.progress) return false
            if (rem != other.rem) return false
            if (replay != other.replay) return false
            if (so != other.so) return false
            if (st != other.st) return false
            if (status != other.status) return false
            // statusLabel is compared through its type's own equals; if that type does not
            // override it, this check falls back to identity.
            if (statusLabel != other.statusLabel) return false
            if (svd != other.svd) return false
            if (tkorw != other.tkorw) return false
            if (tkosrc != other.tkosrc) return false
            if (tkot != other.tkot) return false
            if (tkotc != other.tkotc) return false
            if (year != other.year) return false
            if (year_utc != other.year_utc) return false

            // Reached only when every property has matched.
            return true
        }

        // Hashes only _esid, _key, fid, flightCode and flightIcaoCode. This stays consistent with
        // equals, because two equal flights match on every property and therefore on these five.
        // The reverse need not hold: two flights that differ only in status share a hash but are
        // not equal. Objects.hash accepts null elements. A property may be added here only if
        // equals also compares it; otherwise equal objects could produce different hashes.
        override fun hashCode(): Int = Objects.hash(_esid, _key, fid, flightCode, flightIcaoCode)
    }
}
