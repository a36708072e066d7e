package common

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SheetBinding

/** The range sheet's binding over [root] (DispatchSupplier kind 9; the sheet's views are found again by SheetBinding). */
fun NearbyBinding(
    root: ConstraintLayout,
    otherRadiusText: TextView,
    divider: View,
    unitPrimaryText: TextView,
    unitSecondaryText: TextView,
    primaryButton: Button,
    radius100Text: TextView,
    radius200Text: TextView,
    radius50Text: TextView,
    radiusInput: EditText,
    secondaryButton: Button,
): SheetBinding = SheetBinding.bind(root)
