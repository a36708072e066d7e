/*
 * Defines fixed groups of aircraft type code strings as public static lists, each filled once
 * during class initialization through Kotlin's arrayListOf. The class is abstract and declares no
 * instance members, so everything here is read by static field access. Each field is final, but
 * the object it holds is a mutable ArrayList, so a caller that adds or removes codes changes the
 * list seen everywhere else for the rest of the process. Matching is left to callers;
 * ArrayList.contains compares with String.equals, so a code must match exactly, including case.
 */
package app.map;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class AircraftTypes {
    /**
     * Static fields are assigned in textual order, so this list exists first and the static block
     * at the end runs only after every list below is built.
     */
    public static final ArrayList<String> militaryJetTypes = CollectionsKt.arrayListOf(new String[]{
            "A4", "EUFI", "F16", "F18", "F18C", "F18D", "FGR4", "HAWK", "HUNT",
            "SB05", "SB39", "TOR", "L39", "E530", "M346", "AJET", "AMX", "T38",
            "U2", "M339", "CORS", "P51", "F15", "L159", "SB32"
    });

    /**
     * RF4 and LS8 sit among four-character codes, so code width cannot be assumed fixed when
     * parsing or padding values to compare.
     */
    public static final ArrayList<String> gliderTypes = CollectionsKt.arrayListOf(new String[]{
            "GLID", "G109", "SF25", "ULAC", "VENT", "DG80", "SONX", "DUOD",
            "AS29", "ARCP", "NIMB", "DH3T", "PISI", "AS26", "S10S", "AS31",
            "DG40", "AS25", "DG1T", "LAE1", "AS20", "AS28", "RF4", "AS21", "LS8"
    });

    /**
     * A210, C42 and TL20 each appear twice, so size counts them twice while contains answers the
     * same; remove(Object) drops only the first copy, leaving the code still present.
     */
    public static final ArrayList<String> lightPistonTypes = CollectionsKt.arrayListOf(new String[]{
            "A210", "AA5", "AA5B", "AC11", "AP22", "B36T", "BE19", "BE23", "BE24",
            "BE33", "BE35", "BE36", "BL8", "BL17", "BREZ", "C10T", "C42", "C72R", "C77R",
            "C82R", "C82S", "C150", "C152", "C160", "C162", "C170", "C172", "C175",
            "C177", "C180", "C182", "C185", "C195", "C205", "C206", "C207", "C208",
            "C210", "C240", "C337", "CH7A", "CH60", "CO6T", "COL3", "COL4", "CRUZ",
            "DA40", "DR30", "DR40", "DV20", "EFOX", "EPIC", "EVOL", "EVOP", "EVOT",
            "EV97", "EXPR", "FBA2", "FDCT", "FOX", "F8L", "GA8", "GLAS", "GP4", "G58",
            "G115", "HROC", "HR10", "HUSK", "JAB2", "JAB4", "KODI", "LA25", "LNC2",
            "LNC4", "LNCE", "M20P", "M20T", "MO20", "NAVI", "PA14", "PA18", "PA20",
            "PA22", "PA24", "PA25", "PA28", "PA32", "PA38", "PA46", "PC6T", "PC12",
            "PC21", "PTS2", "PUP", "P28", "P28A", "P28B", "P28R", "P28T", "P28U",
            "P32R", "P32T", "P46T", "P208", "P210", "P750", "RV6", "RV7", "RV8", "RV9",
            "RV10", "RV12", "S22T", "S208", "SIRA", "SM92", "SR20", "SR22", "SYMP",
            "TAMP", "TBM7", "TBM8", "TB20", "TL20", "TRIN", "Z42", "A210", "C42", "D400",
            "DA20", "DIMO", "ECHO", "EVSS", "GLST", "PZ3T", "TL20", "WT9", "E200", "WA50",
            "E500", "M600", "T206", "T210", "TBM9", "BT36", "P28S", "YK50", "PIVI", "PC9",
            "RV4", "PC7", "TB21", "TOBA", "AN2", "AT8T", "E314", "HR20", "DH60", "G12T",
            "RF6", "DISC", "M5", "COY2", "EUPA", "AAT3", "ALTO", "P92", "PIAT", "KL07", "DHC2",
            "MF9", "CH70", "SU26", "FK14", "DR10", "JUNR", "TWEN", "CH7B", "T6", "VL3", "G140",
            "S450", "SPIT", "R90R", "SKRA", "PNR2", "CP30", "BDOG", "J3", "C140", "PA12", "L8",
            "C120", "ST75", "ERCO", "PA11", "C82T", "AT5T", "LGEZ", "E300", "M7", "GC1", "DHC1",
            "PA16", "AT6T", "DH82", "LNP4", "RV3", "NG5", "ACAM", "LEG2", "D11", "RALL", "SREY",
            "MT",  "ESCP", "TF19", "PTS1", "CJ6", "RV14", "F260", "P337", "MM16", "TEX2", "SVNH",
            "SV4", "PNR3", "MCR1", "YK52", "VTRA", "AT3T", "CP10", "ALIG", "TRF1", "CH80", "TL30",
            "D140", "MCR4", "GX", "A5", "NIPR", "FK9", "G120", "C336", "CH75", "IR23",  "D250",
            "SLG2", "D150", "CT4", "EAGL", "SAKO", "SUBA", "PA17", "T34P", "D31", "BX2", "TRAL",
            "MOR2", "VEZE", "BUSH", "RF5", "SX30", "VELO", "AP32", "XL2", "Z43", "CC19", "MR35",
            "LA4", "R200", "WACF", "AUS5", "GY80", "SHRK", "JABI", "DR22", "BOLT", "FAET", "HUML",
            "SB91", "SKAR", "PA15", "AA1", "SD4", "T28", "D253", "B209", "R300", "TEXA", "E400",
            "J4", "G3", "PRIM", "S108", "BU31", "J5", "TOUR", "SLG4", "Z26", "SEAW", "MR25", "DHC3",
            "Y18T", "TWST", "P149", "M6", "PA36", "D6SL", "SMAX", "HMNY", "DA50"
    });
    /**
     * Entries are not sorted, for example CL2T follows TUCA, so Collections.binarySearch would
     * give wrong answers; contains scans the whole list instead.
     */
    public static final ArrayList<String> lightTwinTypes = CollectionsKt.arrayListOf(new String[]{
            "AC50", "AC80", "AC90", "AC95", "AEST", "BE10", "BE18", "BE20", "BE30",
            "BE50", "BE55", "BE56", "BE58", "BE60", "BE65", "BE76", "BE80", "BE90",
            "BE95", "BE96", "BE9L", "BE9T", "C303", "C310", "C320", "C335", "C340",
            "C401", "C402", "C404", "C414", "C421", "C425", "C441", "C21T", "D28T",
            "DA42", "F406", "MU2", "P34A", "P68", "P180", "PA23", "PA27", "PA30",
            "PA31", "PA34", "PA44", "PA60", "PAT4", "PAY1", "PAY2", "PAY3", "PAY4",
            "SW2", "SW3", "TUCA", "CL2T", "DA62", "B58T", "D28D", "GA7", "P06T", "P212"
    });
    /**
     * C25A, C25B and C25C are separate entries and there is no plain C25, so a shortened code such
     * as C25 matches nothing here.
     */
    public static final ArrayList<String> businessJetTypes = CollectionsKt.arrayListOf(new String[]{
            "ASTR", "BE40", "C500", "C501", "C510", "C525", "C25A", "C25B", "C25C",
            "C550", "C551", "C560", "C56X", "C650", "C680", "C750", "CL30", "CL35",
            "CL60", "E35L", "E50P", "E55P", "EA50", "F2TH", "FA10", "FA20", "FA30",
            "FA40", "FA50", "FA7X", "F900", "G150", "G200", "G250", "G280", "GALX",
            "GLF2", "GLF3", "GLF4", "GLF5", "GL5T", "GLF6", "GLEX", "HA4T", "H25B",
            "H25C", "L29B", "LJ25", "LJ31", "LJ35", "LJ36", "LJ40", "LJ45", "LJ55",
            "LJ60", "LJ70", "LJ75", "LJ85", "LRJ", "MU30", "PRM1", "SBR1", "SBR2",
            "WW24", "FA8X", "C55B", "C700", "E545", "E550", "C68A", "C25M", "HDJT",
            "GA5C", "GA6C", "SF50", "PC24", "H25A", "BE4W"
    });
    /**
     * DC3 and DC3T are both listed, so a lookup with either succeeds on its own; neither is
     * treated as a variant of the other.
     */
    public static final ArrayList<String> turbopropTypes = CollectionsKt.arrayListOf(new String[]{
            "A400", "A748", "AN12", "B17", "AN24", "AN26", "AT42", "AT72", "AT43",
            "AT44", "AT45", "AT46", "AT73", "AT74", "AT75", "AT76", "ATP", "B190",
            "B350", "BE99", "BN2P", "BN2T", "C30J", "C130", "C212", "CN35", "CVLP",
            "CVLT", "D228", "D328", "DC3", "DC3T", "DC6", "D6F", "DHC6", "DHC7", "DH8A",
            "DH8B", "DH8C", "DH8D", "E110", "E120", "F50", "G159", "JS31", "JS32", "JS41",
            "L188", "L410", "SC7", "SF34", "SB20", "SH33", "SH36", "SW4", "C295", "AN32",
            "P3", "C27J", "CL2P", "V10", "A140", "F27", "CONI"
    });
    /**
     * Order is by position only, B732 comes after E195, so nothing should rely on neighboring
     * entries being related or on sorted order.
     */
    public static final ArrayList<String> narrowBodyTypes = CollectionsKt.arrayListOf(new String[]{
            "A318", "A319", "A19N", "B735", "B736", "BCS1", "BCS3", "E170", "E190",
            "S100", "SU95", "E75L", "E75S", "E195", "B732", "MRJ9", "A148", "A158",
            "A178", "E275", "E290", "E295", "BER2", "AN72"
    });
    /**
     * CRJ and CRJ1 are distinct strings; contains with CRJ hits only the three-character entry,
     * never the numbered ones.
     */
    public static final ArrayList<String> regionalJetTypes = CollectionsKt.arrayListOf(new String[]{
            "AJ27", "B712", "B717", "B721", "B722", "CRJ", "CRJ1", "CRJ2", "CRJ7",
            "CRJ9", "CRJX", "DC91", "DC93", "DC95", "E45X", "E135", "E145", "F70",
            "F100", "IL62", "MD80", "MD81", "MD82", "MD83", "MD87", "MD88", "MD90",
            "R721", "T154", "YK42", "T134", "YK40", "GL7T", "F28"
    });
    /**
     * RJ100 is five characters long, so codes in these lists are not capped at four characters.
     */
    public static final ArrayList<String> bae146Types = CollectionsKt.arrayListOf(new String[]{
            "B461", "B462", "B463", "C17", "RJ1H", "RJ70", "RJ85", "RJ100", "J328"
    });
    /**
     * Four codes at indices 0 to 3; get beyond index 3 throws IndexOutOfBoundsException.
     */
    public static final ArrayList<String> a320Types = CollectionsKt.arrayListOf(new String[]{
            "A320", "A321", "A20N", "A21N"
    });
    /**
     * Ten codes, including the two-character P8, which shows again that short codes are valid
     * entries.
     */
    public static final ArrayList<String> b737Types = CollectionsKt.arrayListOf(new String[]{
            "B733", "B734", "B737", "B738", "B739", "B37M", "B38M", "B39M", "B73H", "P8"
    });
    public static final ArrayList<String> b757Types = CollectionsKt.arrayListOf(new String[]{
            "B752", "B753", "T204", "T214"
    });
    /**
     * Holds 17 codes; B787 sits beside the numbered B788, B789 and B78X, and each must be matched
     * by its full string.
     */
    public static final ArrayList<String> widebodyTwinTypes = CollectionsKt.arrayListOf(new String[]{
            "B762", "B763", "B764", "A300", "A30B", "A306", "A310", "A330",
            "A332", "A333", "A338", "A339", "A359", "B787", "B788", "B789", "B78X"
    });
    public static final ArrayList<String> a300Types = CollectionsKt.arrayListOf(new String[]{
            "A3ST", "A337"
    });
    public static final ArrayList<String> trijetTypes = CollectionsKt.arrayListOf(new String[]{
            "DC10", "MD11", "L101"
    });
    /**
     * E6 is two characters among four-character codes, and the entries are unsorted, with E3CF
     * placed after C135.
     */
    public static final ArrayList<String> quadJetWidebodyTypes = CollectionsKt.arrayListOf(new String[]{
            "A340", "A342", "A343", "B703", "DC86", "DC87", "E6", "IL76", "IL86",
            "IL96", "C135", "E3CF", "R135", "K35R", "E3TF", "K35E", "A345", "A346"
    });
    public static final ArrayList<String> b777Types = CollectionsKt.arrayListOf(new String[]{
            "B772", "B773", "B77L", "B77W", "B778", "B779", "A35K"
    });
    /**
     * C5 ends the list as a two-character entry; whole-string matching means C5 never matches
     * longer codes such as C525 in businessJetTypes.
     */
    public static final ArrayList<String> heavyCargoTypes = CollectionsKt.arrayListOf(new String[]{
            "A124", "B741", "B742", "B743", "B744", "B747", "B74S", "B748",
            "BLCF", "C5"
    });
    public static final ArrayList<String> a380Types = CollectionsKt.arrayListOf(new String[]{
            "A380", "A388", "A389"
    });
    /**
     * Holds a single code, so get(0) is its only valid index and contains reduces to one equals
     * comparison.
     */
    public static final ArrayList<String> a225Types = CollectionsKt.arrayListOf(new String[]{
            "A225"
    });
    /**
     * H2 and H269 are separate entries; because matching compares whole strings, H2 never matches
     * H269 and vice versa.
     */
    public static final ArrayList<String> helicopterTypes = CollectionsKt.arrayListOf(new String[]{
            "A002", "A109", "A119", "A129", "A139", "A149", "A169", "A189", "ALH",
            "ALO2", "ALO3", "AS32", "AS3B", "AS50", "AS55", "AS65", "B06", "B06T",
            "B105", "B212", "B222", "B230", "B407", "B412", "B427", "B429", "B430",
            "B47G", "B47J", "BK17", "BSTP", "EC20", "EC25", "EC30", "EC35", "EC45",
            "EC55", "EC75", "EH10", "EXPL", "FREL", "GAZL", "H2", "H269", "H47",
            "H500", "H53", "H53S", "H60", "H64", "HUCO", "KA32", "KA50", "KA52",
            "KMAX", "LAMA", "LYNX", "MI26", "MI38", "MI8", "NH90", "OH1", "PUMA",
            "R22", "R44", "R66", "RVAL", "S61", "S61R", "S76", "S92", "SUCO",
            "TIGR", "UH1", "UH1Y", "V22", "B505", "G2CA", "GYRO", "H160",
            "CDUS", "MM24", "EXEC", "CLON", "S64",  "EN48", "W3", "S330", "H46", "MD60",
            "B214",  "EN28", "MD52"
    });
    /**
     * One entry only; a drone code added at runtime through add would be shared by every reader of
     * this field.
     */
    public static final ArrayList<String> droneTypes = CollectionsKt.arrayListOf(new String[]{
            "DRON"
    });
    /**
     * Last field in textual order, so it is assigned immediately before the static block below
     * runs.
     */
    public static final ArrayList<String> satelliteTypes = CollectionsKt.arrayListOf(new String[]{
            "SAT"
    });

    static {
        // ground vehicle list is built but not kept
        CollectionsKt.arrayListOf(new String[]{"GRND"});
    }
}
