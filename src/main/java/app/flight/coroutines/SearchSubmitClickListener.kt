/*
 * Handles the submit button of a two-step route picker in a bottom sheet, driven by selectedType.
 * In step 1 the adapter's selected item becomes the start point in startRef and its text view, and
 * the step advances to 2. In step 2 the selection is checked against the start; if it passes, the
 * dialog is dismissed, endRef is set and the schedule screen opens. The bundle holds either the
 * route form or the date form, depending on the fragment's unusedIndex. startRef and endRef are
 * shared Ref holders, so other code holding them sees these writes.
 */
package app.flight.coroutines

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.flightmap.showToast
import app.flights.ui.RouteAdapter
import app.flights.bindings.CityBinding
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class SearchSubmitClickListener(
    val selectedType: MutableLiveData<Int>,
    val suggestionAdapter: RouteAdapter,
    val startRef: Ref.ObjectRef<String>,
    val searchFragment: SearchFragment,
    val dialog: BottomSheetDialog,
    val viewHolder: CityBinding,
    val endRef: Ref.ObjectRef<String>
) : View.OnClickListener {
    /**
     * Any other selectedType value, including null, makes the click do nothing.
     */
    override fun onClick(view: View) {
        when (selectedType.value) {
            1 -> {
                // Active observers receive 1 and then 2 synchronously. The picker ends in step 2,
                // end-point selection.
                selectedType.value = 1
                selectedType.value = 2
                val selectedItem = suggestionAdapter.selectedItem
                val textView = viewHolder.startPointText as TextView
                // With nothing selected, the start is cleared to an empty string, yet the step
                // still advances to 2.
                if (selectedItem != null) {
                    val code = selectedItem.iataCode
                    startRef.element = code
                    textView.text = code
                    // Clearing the selection makes step 2 start with nothing picked. Otherwise the
                    // start airport would count as the end and trip the same-point check.
                    suggestionAdapter.selectedItem = null
                    suggestionAdapter.notifyDataSetChanged()
                } else {
                    startRef.element = ""
                    textView.text = ""
                    suggestionAdapter.notifyDataSetChanged()
                }
            }

            2 -> {
                // The error fires only when the start is empty and no end is picked. An empty
                // start with a picked end passes and navigates with start "".
                if (startRef.element.length == 0 && suggestionAdapter.selectedItem == null) {
                    searchFragment.showToast(searchFragment.getString(R.string.select_start_point))
                } else if (startRef.element == suggestionAdapter.selectedItem?.iataCode) {
                    searchFragment.showToast(searchFragment.getString(R.string.start_end_not_be_same))
                } else {
                    dialog.dismiss()
                    suggestionAdapter.selectedItem?.let {
                        endRef.element = it.iataCode
                        // unusedIndex 1 sends the "route" form with only start and end. Any other
                        // value sends the "date" form, which adds unusedStartTime and
                        // unusedEndTime as longs.
                        if (searchFragment.unusedIndex == 1) {
                            val bundle = Bundle().apply {
                                putString("start", startRef.element)
                                putString("end", endRef.element)
                                putString("type", "route")
                            }
                            searchFragment.navigateTo(R.id.scheduleFragment, null, bundle)
                        } else {
                            val bundle = Bundle().apply {
                                putString("start", startRef.element)
                                putString("end", endRef.element)
                                putLong("startDate", searchFragment.unusedStartTime)
                                putLong("endDate", searchFragment.unusedEndTime)
                                putString("type", "date")
                            }
                            searchFragment.navigateTo(R.id.scheduleFragment, null, bundle)
                        }
                    } ?: run {
                        // Reached with no end picked. The schedule screen then gets an empty end
                        // code.
                        endRef.element = ""
                        if (searchFragment.unusedIndex == 1) {
                            val bundle = Bundle().apply {
                                putString("start", startRef.element)
                                putString("end", endRef.element)
                                putString("type", "route")
                            }
                            searchFragment.navigateTo(R.id.scheduleFragment, null, bundle)
                        } else {
                            val bundle = Bundle().apply {
                                putString("start", startRef.element)
                                putString("end", endRef.element)
                                putLong("startDate", searchFragment.unusedStartTime)
                                putLong("endDate", searchFragment.unusedEndTime)
                                putString("type", "date")
                            }
                            searchFragment.navigateTo(R.id.scheduleFragment, null, bundle)
                        }
                    }
                }
            }
        }
    }
}
