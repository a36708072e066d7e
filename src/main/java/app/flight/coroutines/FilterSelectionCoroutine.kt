/*
 * Applies a filter choice on the map screen: run() sets isFiltering, refreshes the filter list,
 * waits 200 ms, then sends the choice to selectedTag and moves the spinner.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.delay

class FilterSelectionCoroutine(
    val fragment: MapFragment,
    val selection: Int
) {


    suspend fun run() {
        val f: MapFragment = fragment
        val index: Int = selection
        // Any failure is captured and the result is discarded.
        runCatching {
            f.isFiltering = true
            f.filterAdapter.notifyDataSetChanged()
            delay(200L)

            f.selectedTag.value = index

            val sheetBinding = f.filterSheetBinding

            // The spinner position is one less than the selection: selection 3 selects position 2.
            val position: Int = index - 1
            sheetBinding.filterSpinner.setSelection(position)
        }
    }
}
