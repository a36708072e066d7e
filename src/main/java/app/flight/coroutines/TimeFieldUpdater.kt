package app.flight.coroutines

import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import databinding.AdvanceFormBinding

/**
 * Restores the time input fields to show [value] in the appropriate unit (minutes or hours).
 */
internal class TimeFieldUpdater(
    private val form: AdvanceFormBinding,
    private val value: Int
) {
    fun update() {
        (form.radioButton as RadioButton).performClick()
        // switch the unit to minutes unless the value is a whole number of hours
        if (value < 60 || (value % 60 != 0)) {
            (form.unitSpinner as Spinner).tag = "1"
            (form.unitSpinner as Spinner).setSelection(1)
        }
        // compute displayed numeric value based on spinner tag
        val displayed = if ((form.unitSpinner as Spinner).tag == "0") value / 60 else value
        (form.valueField as EditText).setText(displayed.toString())
    }
}
