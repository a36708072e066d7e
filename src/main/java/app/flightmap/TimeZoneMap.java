package app.flightmap;

import kotlin.Pair;

public abstract class TimeZoneMap {
    /**
     * Maps time zone abbreviations to zone IDs of the IANA database. An abbreviation does not fix
     * an offset: the mapped zone's rules give the offset at each instant, so a daylight and a
     * standard abbreviation can share one zone, as AKDT and AKST share America/Anchorage. The
     * result follows whatever rules that zone has on the given date. Because of this sharing,
     * going from a zone back to an abbreviation is not unique. Abbreviations such as IST or CST
     * are used for different regions around the world, and each key here resolves to exactly one
     * zone, so the choice is made in this table. AEST maps to Australia/Brisbane and MST to
     * America/Phoenix, zones that observe no daylight time, while AEDT and MDT map to zones that
     * do. GMT and UTC are valid zone IDs on their own. Keys are upper-case literals. A new entry
     * needs a key that is not already present and a zone ID known to the platform's time zone
     * data.
     */
    public static final Object zones = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair("ACDT", "Australia/Adelaide"), // Australian Central Daylight Time
            new Pair("ACST", "Australia/Darwin"), // Australian Central Standard Time
            new Pair("ADT", "America/Halifax"), // Atlantic Daylight Time
            new Pair("ALMT", "Asia/Almaty"), // Almaty Time
            new Pair("UZT", "Asia/Tashkent"), // Uzbekistan Time
            new Pair("HKT", "Asia/Hong_Kong"), // Hong Kong Time
            new Pair("AEDT", "Australia/Sydney"), // Australian Eastern Daylight Time
            new Pair("AEST", "Australia/Brisbane"), // 	Australian Eastern Standard Time
            new Pair("AKDT", "America/Anchorage"), // Alaska Daylight Time
            new Pair("AKST", "America/Anchorage"), // Alaska Standard Time
            new Pair("AMT", "America/Manaus"), // Amazon Time
            new Pair("ART", "America/Argentina/Buenos_Aires"), // Argentina Time
            new Pair("AST", "America/Halifax"), // Atlantic Standard Time
            new Pair("AWST", "Australia/Perth"), // Australian Western Standard Time
            new Pair("AZOST", "Atlantic/Azores"), // Azores Summer Time
            new Pair("AZOT", "Atlantic/Azores"),// Azores Standard Time
            new Pair("BDT", "Asia/Dhaka"), // Bangladesh Daylight Time
            new Pair("BST", "Europe/London"), // British Summer Time
            new Pair("CAT", "Africa/Harare"), // Central Africa Time
            new Pair("CDT", "America/Chicago"), // Central Daylight Time
            new Pair("CEST", "Europe/Paris"), // Central European Summer Time
            new Pair("CET", "Europe/Berlin"), // Central European Standard Time
            new Pair("CLST", "America/Santiago"), // Chilean Summer Time
            new Pair("CLT", "America/Santiago"), // Chilean Standard Time
            new Pair("CST", "America/Chicago"), // Central Standard Time
            new Pair("CUT", "America/Havana"), // Cuba Standard Time
            new Pair("EAT", "Africa/Nairobi"), // East Africa Time
            new Pair("ECT", "Europe/Paris"), // European Central Time
            new Pair("EDT", "America/New_York"), // Eastern Daylight Time
            new Pair("EEST", "Europe/Bucharest"), // Eastern European Summer Time
            new Pair("EET", "Europe/Athens"), // Eastern European Time
            new Pair("EST", "America/New_York"), // Eastern Standard Time
            new Pair("GMT", "GMT"), // Greenwich Mean Time
            new Pair("GST", "Asia/Dubai"), // Gulf Standard Time
            new Pair("HADT", "America/Adak"), // Hawaii–Aleutian Daylight Time
            new Pair("HAST", "Pacific/Honolulu"), // Hawaii–Aleutian Standard Time
            new Pair("HST", "Pacific/Honolulu"), // Hawaii Standard Time
            new Pair("ICT", "Asia/Bangkok"), // Indochina Time
            new Pair("IDT", "Asia/Jerusalem"), // Israel Daylight Time
            new Pair("IRST", "Asia/Tehran"), // Iran Standard Time
            new Pair("IST", "Asia/Kolkata"), // Indian Standard Time
            new Pair("JST", "Asia/Tokyo"), // Japan Standard Time
            new Pair("KST", "Asia/Seoul"), // Korea Standard Time
            new Pair("MDT", "America/Denver"), // Mountain Daylight Time
            new Pair("MEST", "Europe/Paris"), // Middle European Summer Time
            new Pair("MET", "Europe/Berlin"), // Middle European Time
            new Pair("MSK", "Europe/Moscow"), // Moscow Standard Time
            new Pair("MST", "America/Phoenix"), // Mountain Standard Time
            new Pair("MYT", "Asia/Kuala_Lumpur"), // Malaysia Time
            new Pair("IRKT", "Asia/Irkutsk"), // Irkutsk Time
            new Pair("NDT", "America/St_Johns"), // Newfoundland Daylight Time
            new Pair("NST", "America/St_Johns"), // Newfoundland Standard Time
            new Pair("NZDT", "Pacific/Auckland"), // New Zealand Daylight Time
            new Pair("NZST", "Pacific/Auckland"), // New Zealand Standard Time
            new Pair("PDT", "America/Los_Angeles"), // Pacific Daylight Time
            new Pair("PET", "America/Lima"), // Peru Time
            new Pair("PHT", "Asia/Manila"), // Philippine Time
            new Pair("PKT", "Asia/Karachi"), // Pakistan Standard Time
            new Pair("PST", "America/Los_Angeles"), // Pacific Standard Time
            new Pair("SADT", "America/Argentina/Salta"), // Salta time
            new Pair("SAST", "Africa/Johannesburg"), // South Africa Standard Time
            new Pair("SBT", "Pacific/Guadalcanal"), // Solomon Islands Time
            new Pair("SCT", "Indian/Mahe"), // Seychelles Time
            new Pair("SGT", "Asia/Singapore"), // Singapore Time
            new Pair("SLT", "Asia/Colombo"), // Sri Lanka Time
            new Pair("SST", "Pacific/Pago_Pago"), // Samoa Standard Time
            new Pair("TRT", "Europe/Istanbul"), // Turkey Time
            new Pair("UTC", "UTC"), // Coordinated Universal Time
            new Pair("VET", "America/Caracas"), // Venezuela Standard Time
            new Pair("VLAT", "Asia/Vladivostok"), // Vladivostok Time
            new Pair("WEST", "Europe/Lisbon"), // Western European Summer Time
            new Pair("WET", "Europe/Lisbon"), // Western European Time
            new Pair("WIT", "Asia/Jayapura"), // Eastern Indonesia Time
            new Pair("QOST", "Asia/Aqtau"), // West Kazakhstan Time
            new Pair("WAT", "Africa/Douala"), // West Africa Time
            new Pair("BRT", "America/Sao_Paulo"), // Brasília Time
            new Pair("FJT", "Pacific/Fiji"), // Fiji time
            new Pair("CXT", "Indian/Christmas"), // Christmas Island Time
            new Pair("WIB", "Asia/Pontianak"), // Western Indonesia Time
            new Pair("YAKT", "Asia/Yakutsk"), // Yakutsk Time
            new Pair("MUT", "Indian/Mauritius"), // Mauritius Time
            new Pair("GYT", "America/Guyana"), // Guyana Time
            new Pair("MVT", "Indian/Maldives"), // Maldives Time
    });

    // The same map under the name FlightDetailFragment reads.
    @SuppressWarnings("unchecked")
    public static final java.util.Map<String, String> zoneIds = (java.util.Map<String, String>) zones;
}
