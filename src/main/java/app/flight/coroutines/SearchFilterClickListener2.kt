/*
 * Applies a filter picked in a bottom sheet of SearchFlightFragment and reruns the search; n 0
 * confirms the day selection, any other n the airline selection.
 */
package app.flight.coroutines

import android.view.View
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFlightFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flightmap.showToast

/** Confirms the date filter (index 0) or the airline filter chosen in the bottom sheet of [SearchFlightFragment]. */
internal class SearchFilterClickListener2(
    private val fragment: SearchFlightFragment,
    private val bottomSheetDialog2: BottomSheetDialog,
    private val n: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (n) {
            0 -> {
                if (fragment.dateAdapter.selectedDays.isNotEmpty()) {
                    bottomSheetDialog2.dismiss()
                    // The shared selectedDays is cleared before copying, so it holds exactly the
                    // adapter's picks; updateDateRange runs before searchByRoute, which reads
                    // startDate and endDate.
                    SearchFlightFragment.selectedDays.clear()
                    SearchFlightFragment.selectedDays.addAll(fragment.dateAdapter.selectedDays)
                    fragment.updateDateRange()
                    fragment.searchByRoute(
                        fragment.startDate,
                        fragment.endDate
                    )

                } else {
                    // With no day selected, the sheet stays open and a toast asks for one.
                    fragment.showToast(fragment.getString(R.string.select_day))
                }
            }
            else -> {
                // Only the first selected code fills the text field and the search; with none
                // selected the click does nothing and the sheet stays open.
                if (fragment.filterAirlineAdapter.selectedCodes.isNotEmpty()) {
                    bottomSheetDialog2.dismiss()
                    fragment.binding.originText.setText(
                        fragment.filterAirlineAdapter.selectedCodes.first().toString()
                    )
                    fragment.searchByAirline(
                        fragment.filterAirlineAdapter.selectedCodes.first()
                    )
                }
            }
        }
    }
}
