package dialogs

/** The map-type bottom sheet (MapClickListener builds it as a BottomSheetDialog). */
typealias MapTypeDialog = com.google.android.material.bottomsheet.BottomSheetDialog
