/*
 * Gives other names to existing members and stores nothing of its own. Reading or writing
 * NearbyFragment.bottomSheet goes straight to mapViewModel, so both names always hold the same
 * dialog. Each SheetBinding property below returns the binding's own view for that name.
 */
package app.providers

import android.widget.EditText
import android.widget.TextView
import app.flight.coroutines.NearbyFragment
import app.ui.binding.SheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * DispatchSupplier kind 9 (which no app code builds) is another version of NearbyFragment's range sheet. The names it
 * uses stand here for the sheet NearbyFragment keeps: its dialog (mapViewModel) and SheetBinding's chips and buttons.
 */
var NearbyFragment.bottomSheet: BottomSheetDialog?
    get() = mapViewModel
    set(value) { mapViewModel = value }

/**
 * Each getter reads the binding field on every access, so the returned view is the same object the
 * original field holds.
 */
val SheetBinding.radiusInput: EditText get() = radiusEditText
val SheetBinding.unitPrimaryText: TextView get() = kmButton
val SheetBinding.unitSecondaryText: TextView get() = milesButton
val SheetBinding.radius50Text: TextView get() = button50
val SheetBinding.radius100Text: TextView get() = button100
val SheetBinding.radius200Text: TextView get() = button200
val SheetBinding.otherRadiusText: TextView get() = buttonCustom
val SheetBinding.secondaryButton: TextView get() = cancelButton
val SheetBinding.primaryButton: TextView get() = applyButton
