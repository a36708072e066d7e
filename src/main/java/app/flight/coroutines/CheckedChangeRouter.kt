/*
 * Routes checked-state changes of a compound button according to kind. Kinds 0, 1 and 2 write the
 * new checked value into the matching index of the MapFragment's selectedFilters array, so each
 * instance owns one filter slot. Any other kind treats target as a Chip. The kind and target
 * passed in must agree, or the cast throws ClassCastException on the first change.
 */
package app.flight.coroutines

import android.widget.CompoundButton
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.material.chip.Chip

class CheckedChangeRouter(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Each filter arm stores isChecked itself. For example, unchecking the kind-1 button
        // leaves selectedFilters()[1] false.
        when (kind) {
            1 -> {
                val f = target as MapFragment
                if (isChecked) f.selectedFilters()[1] = true else f.selectedFilters()[1] = false
            }

            2 -> {
                val f = target as MapFragment
                if (isChecked) f.selectedFilters()[2] = true else f.selectedFilters()[2] = false
            }

            0 -> {
                val f = target as MapFragment
                if (isChecked) f.selectedFilters()[0] = true else f.selectedFilters()[0] = false
            }

            else -> {
                val chip = target as Chip
                // The chip's group field may be null. In that case the selection step is skipped,
                // but the forwarding below still runs.
                val group = chip.j
                if (group != null) {
                    val selection = (group as w6.c_2).b as P8.f_2
                    var checked = if (isChecked) {
                        selection.b(chip)
                    } else {
                        selection.l(chip, selection.b)
                    }
                    if (checked) selection.h()
                }
                // Whatever the chip's nullable i field holds receives the same button and state
                // afterwards, whether or not a group was found.
                chip.i?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
