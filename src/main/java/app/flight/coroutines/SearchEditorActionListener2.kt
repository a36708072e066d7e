/*
 * Handles Enter or Done in the airport search sheet as a two-step route picker driven by the state
 * LiveData. Step 1 takes the origin airport and step 2 takes the destination, after which the
 * dialog closes and searchByRoute runs. Both steps read the adapter's selectedItem and reset it to
 * null afterwards, so each step starts with nothing selected. The fields startDate and endDate
 * receive the chosen airports' IATA codes, or an empty string when nothing was chosen.
 */
package app.flight.coroutines

import app.flightmap.AppUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.flightmap.hideView
import app.flightmap.showToast
import app.flightmap.showView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFlightFragment

class SearchEditorActionListener2(val state: MutableLiveData<Int>, val fragment: SearchFlightFragment, val dialog: BottomSheetDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Reacts to a hardware Enter key press or the IME Done action, but not to the key
        // release. Other actions fall through and are still consumed.
        if (event?.action != KeyEvent.ACTION_UP && ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)) {

            // Any other state value, including null, does nothing, but the action is still
            // consumed.
            val step = state.value
            if (step == 1) {
                // Origin step: take the selected airport (or clear it) and move on to the destination step
                fragment.airportsAdapter.selectedItem?.let {
                    // setValue dispatches synchronously, so active observers see 1 and then 2.
                    state.value = 1
                    state.value = 2
                    fragment.startDate = it.iata
                    fragment.sheetBinding.selectedAirportText.setText(fragment.startDate)
                    fragment.airportsAdapter.notifyDataSetChanged()
                    fragment.airportsAdapter.selectedItem = null
                }
                    ?: run {
                        state.value = 1
                        state.value = 2
                        fragment.startDate = ""
                        fragment.sheetBinding.selectedAirportText.setText("")
                        fragment.airportsAdapter.notifyDataSetChanged()
                        fragment.airportsAdapter.selectedItem = null
                    }
            } else if (step == 2) {

                // This blocks only when there is neither an origin nor a destination. An empty
                // origin with a selected destination passes.
                if (fragment.startDate.isEmpty() && fragment.airportsAdapter.selectedItem == null) {

                    AppUtils.showToast(fragment, fragment.getString(R.string.err_select_date))
                    return true
                }
                // With no selection the right side is null and never equals startDate. This check
                // therefore only rejects choosing the origin again, e.g. startDate "ABC" with a
                // selected iata of "ABC".
                if (fragment.startDate == fragment.airportsAdapter.selectedItem?.iata) {
                    AppUtils.showToast(fragment, fragment.getString(R.string.err_select_different_date))
                    return true
                }

                fragment.airportsAdapter.selectedItem?.let {
                    dialog.dismiss()
                    AppUtils.showView(fragment.binding.resultLayout)
                    AppUtils.hideView(fragment.binding.searchButton)
                    fragment.endDate = fragment.airportsAdapter.selectedItem?.iata.toString()
                    fragment.binding.fromText.setText(fragment.startDate)
                    fragment.binding.toText.setText(fragment.endDate)
                    fragment.searchByRoute(fragment.startDate, fragment.endDate)

                    fragment.airportsAdapter.selectedItem = null
                }
                    ?: run {
                        // Without a destination the search still runs, with an empty endDate.
                        dialog.dismiss()

                        AppUtils.showView(fragment.binding.resultLayout)
                        AppUtils.hideView(fragment.binding.searchButton)
                        fragment.endDate = ""
                        fragment.binding.fromText.setText(fragment.startDate)
                        fragment.binding.toText.setText(fragment.endDate)
                        fragment.searchByRoute(fragment.startDate, fragment.endDate)
                    }
            }
        }

        // Returning true marks every editor action as handled, including the ones ignored above.
        return true
    }
}
