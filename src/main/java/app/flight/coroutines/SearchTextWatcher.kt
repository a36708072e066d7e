/*
 * Reacts to text changes in a SearchFragment, and the mode value decides the behaviour. In mode 0
 * each change recolours the search button: blue with white text when the trimmed input has
 * content, gray with black text otherwise. Any other mode filters the airline list from lazyAdList
 * by a case-insensitive name match and passes the result to filterAirlineAdapter. Only
 * onTextChanged does any work; the before and after callbacks return at once.
 */
package app.flight.coroutines

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.db.schema.Airline
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFragment

class SearchTextWatcher(
    private val fragment: SearchFragment,
    private val mode: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (mode == 0) return
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (mode == 0) return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // Because the input is trimmed, text made only of spaces counts as empty and
                // leaves the button gray.
                if (s.toString().trim().isNotEmpty()) {
                    fragment.binding.searchButton.backgroundTintList =
                        ContextCompat.getColorStateList(fragment.requireContext(), R.color.blue)
                    fragment.binding.searchButton.setTextColor(Color.WHITE)
                } else {
                    fragment.binding.searchButton.backgroundTintList =
                        ContextCompat.getColorStateList(fragment.requireContext(), R.color.gray_3)
                    fragment.binding.searchButton.setTextColor(
                        ContextCompat.getColorStateList(fragment.requireContext(), R.color.black)
                    )
                }
            }
            else -> {
                // lazyAdList.value must be an ArrayList, or this cast throws a ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val uiState = fragment.lazyAdList.value as ArrayList<Airline>
                // Each keystroke filters the full list again, not the previous result, so deleting
                // characters brings removed airlines back.
                fragment.filterAirlineAdapter.setItems(uiState.filter { airline ->
                    airline.name.toString().contains(s.toString(), ignoreCase = true)
                })
            }
        }
    }

    private fun onTextEditCommitted(start: Int, count: Int, after: Int, text: CharSequence) {}
    private fun validateEditable(editable: Editable) {}
    private fun normalizeEditable(editable: Editable) {}
    private fun onBeforeTextEdit(start: Int, count: Int, after: Int, text: CharSequence) {}
}
