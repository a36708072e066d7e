package M4

/** The bottom sheet dialog under the name MapFragment and NearbyFragment use. */
typealias j_2 = com.google.android.material.bottomsheet.BottomSheetDialog
