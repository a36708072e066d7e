/*
 * Handles the done or Enter action of a two-step route search field inside a bottom sheet. The
 * shared mode value says which step is active. Step 1 stores the chosen start; step 2 checks the
 * start and end pair and opens the schedule screen. The start and end strings live in Ref holders
 * passed in by the creator, so each write here is seen by any code holding the same holders. The
 * adapter's selected item carries the user's current pick between the steps.
 */
package app.flight.coroutines

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.flightmap.showToast
import app.flights.databinding.CityBinding
import app.flights.ui.RouteAdapter
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class SearchEditorActionListener(
    private val mode: MutableLiveData<Int>,
    private val adapter: RouteAdapter,
    private val startText: Ref.ObjectRef<String>,

    private val fragment: SearchFragment ,
    private val dialog: BottomSheetDialog,
    private val viewHolder: CityBinding,

    private val endText: Ref.ObjectRef<String>,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Soft keyboards may send a null event; then only IME_ACTION_DONE counts, because
        // event?.keyCode is null. A hardware Enter counts only on its key-down, so its matching
        // key-up does not run a step a second time.
        if ((event == null || event.action == KeyEvent.ACTION_DOWN)
            && (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)) {
            // Any mode other than 1 or 2, null included, runs no step, but the event is still
            // consumed.
            when (mode.value) {
                1 -> {
                    mode.value = 1
                    mode.value = 2

                    adapter.selected
                        .let {
                            val text = viewHolder.textView as TextView
                            // A pick becomes the start and is shown in the sheet's text view. The
                            // selection is then cleared, so the end must be picked anew. With no
                            // pick, both the start and the text are blanked.
                            if (it != null) {
                                startText.element = it.label
                                text.text = it.label

                                adapter.selected = null
                                adapter.notifyDataSetChanged()

                            } else {
                                startText.element = ""
                                text.text = ""

                                adapter.notifyDataSetChanged()
                            }
                        }
                }
                2 -> {
                    // Step 2 needs either a stored start or a current pick. With a pick but an
                    // empty start, it goes on and sends an empty start.
                    if (startText.element.isEmpty() && adapter.selected == null) {
                        showToast(fragment,fragment.getString(R.string.select_start_point))
                    } else {
                        val selected1 = startText.element
                        val selected = adapter.selected

                        // With no pick the label is null, which never equals the non-null start
                        // string, so an empty end passes this check.
                        if (selected1 == selected?.label ) {
                            showToast(fragment,fragment.getString(R.string.start_end_not_be_same))
                        } else {
                            dialog.dismiss()

                            adapter.selected.let {
                                if (it != null) {
                                    endText.element = it.label
                                    // An unusedIndex of 1 sends a route search with only start and
                                    // end. Any other value adds the fragment's unusedStartTime and
                                    // unusedEndTime and marks the search type as date.
                                    if (fragment.unusedIndex == 1) {
                                        fragment.navigate(R.id.scheduleFragment, null, bundleOf("start"
                                            to startText.element
                                            , "end" to endText.element
                                            , "type" to "route"))

                                    } else {
                                        fragment.navigate(R.id.scheduleFragment, null
                                            , bundleOf("start"
                                                to startText.element
                                                , "end" to endText.element
                                                , "startDate" to fragment.unusedStartTime
                                                , "endDate" to fragment.unusedEndTime
                                                , "type" to "date"))

                                    }
                                } else {
                                    // These are the same two navigations as above, sent with an
                                    // empty end string.
                                    endText.element = ""
                                    if (fragment.unusedIndex == 1) {
                                        fragment.navigate(R.id.scheduleFragment, null
                                            , bundleOf("start"
                                                to startText.element
                                                , "end" to endText.element
                                                , "type" to "route"))

                                    } else {
                                        fragment.navigate(R.id.scheduleFragment,
                                            null,
                                            bundleOf("start"
                                                to startText.element
                                                , "end" to endText.element
                                                , "startDate" to fragment.unusedStartTime
                                                , "endDate" to fragment.unusedEndTime
                                                , "type" to "date"))

                                    }
                                }
                            }
                        }
                    }
                }
            }

            return true
        }
        // Events that don't match, such as Enter's key-up, are still reported as handled.
        return true
    }
}
