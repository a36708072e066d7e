/*
 * Copies a range slider's bounds into the owning MapFragment's filter-sheet min and max text
 * fields, as decimal strings, on every range change.
 */
package app.flight.coroutines

import app.ui.slider.RangeChangeListener
import com.gardarel.flightdetector.ui.MapFragment

class FilterSliderListener(val fragment: MapFragment) : RangeChangeListener() {

    override fun onRangeChanged(minValue: Int, maxValue: Int) {
        with(fragment) {
            filterSheetBinding.minValueText.setText("$minValue")
            filterSheetBinding.maxValueText.setText("$maxValue")
        }
    }
}
