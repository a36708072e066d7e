/*
 * Fills an advance form's duration field from a count, using spinner1's tag to pick the unit
 * shown.
 */
package app.flight.coroutines

import databinding.AdvanceFormBinding

class DurationFieldUpdater(val binding: AdvanceFormBinding, val duration: Int) {

    fun update() {
        binding.durationRadio.performClick()
        // A value under 60, or one that is not a whole multiple of 60, forces tag "1". So 90 is
        // shown as 90. With tag "0", a value of 120 is shown as 2.
        if (duration < 60 || duration % 60 != 0) {
            binding.spinner1.tag = "1"
            binding.spinner1.setSelection(1)
        }
        binding.durationInput.setText("${if (binding.spinner1.tag == "0") duration / 60 else duration}")
    }
}
