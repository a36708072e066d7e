/*
 * Handles spinner selections for two kinds of target chosen by kind. Kind 0 casts target to
 * MapFragment and drives its filter choice. Any other kind casts target to p.D0_2 and calls
 * setListSelectionHidden(false) on its nullable c field.
 */
package app.flight.coroutines

import android.view.View
import android.widget.AdapterView
import app.flightmap.AppConfig
import app.flightmap.isDarkMode
import app.ui.binding.ConstraintCardBinding
import com.gardarel.flightdetector.ui.MapFragment

class SpinnerSelectionListener(val target: Any, val kind: Int) : AdapterView.OnItemSelectedListener {

    /**
     * Clearing the selection does nothing, whatever the kind.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = when (kind) {
        1 -> {}
        else -> {}
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when {
            kind != 0 -> {
                // INVALID_POSITION is skipped, so only a real row is acted on.
                if (position != AdapterView.INVALID_POSITION) {
                    (target as p.D0_2).c?.setListSelectionHidden(false)
                }
            }

            else -> {
                val fragment = target as MapFragment
                // Premium or unlocked users can pick any entry. Spinner positions are zero-based
                // while filterState.select is one-based, so position 2 selects item 3.
                if (AppConfig.isPremium || fragment.isFilterUnlocked) {
                    fragment.filterState.select(position + 1)
                } else if (position == 2 || position == 3) {
                    val item = position + 1
                    val dialogBinding = ConstraintCardBinding.inflate(fragment.layoutInflater)
                    val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext())
                    dialog.setCancelable(true)
                    dialog.setContentView(dialogBinding.root)
                    dialog.show()
                    fragment.activity?.let {
                        // The raw drawable id is applied only in dark mode. Otherwise the layout's
                        // own icon stays.
                        if (it.isDarkMode()) dialogBinding.iconView.setImageResource(2131231560)
                    }
                    dialogBinding.closeButton.setOnClickListener(MapOptionsClickListener(dialog, fragment, 2))
                    dialogBinding.unlockButton.setOnClickListener(MapPermissionClickListener(dialog, fragment, item))
                    // The filter falls back to item 1 and the spinner resets to position 0. That
                    // change can call this listener again with position 0, which selects item 1
                    // once more.
                    fragment.filterState.select(1)
                    fragment.filterSheetBinding.filterSpinner.setSelection(0)
                } else {
                    fragment.filterState.select(position + 1)
                }
            }
        }
    }
}
