/*
 * Fills the language screen's current-language row and its list. With no change flagged on the
 * fragment, the row is set to English, the fragment's code and name become "en" and "English", and
 * the English entry is dropped from the fragment's languages list. Otherwise the row shows the
 * given selection, if there is one. In both cases a new adapter wired to LanguageSelectCallback
 * kind 0 is stored, attached and given the list.
 */
package app.flight.coroutines

import app.flights.ui.AdConfig2
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.LanguagesModel
import com.gardarel.flightdetector.ui.LanguagesFragment

class LanguageListSetupTask(
    private val fragment: LanguagesFragment,
    private val selected: LanguagesModel?
) {
    fun run() {
        val changed = fragment.languageChanged
        val list = fragment.languages

        if (!changed) {
            fragment.binding.flagImage.setImageResource(R.drawable.flat_flag_of_the_u_s_a_1)
            fragment.binding.languageRadio.text = "English"
            fragment.binding.languageRadio.isChecked = true
            fragment.languageCode = "en"
            fragment.languageName = "English"
            // The shared list itself is changed; remove drops only an element equal to this model
            // and does nothing if none matches.
            list.remove(LanguagesModel("English", "en", R.drawable.flat_flag_of_the_u_s_a_1))
        } else {
            val sel = selected
            if (sel != null) {
                fragment.binding.flagImage.setImageResource(sel.flag)
                fragment.binding.languageRadio.text = sel.name
                fragment.binding.languageRadio.isChecked = true
            }
        }

        fragment.apply {
            adapter =
                AdConfig2(
                    this,
                    LanguageSelectCallback(
                        target = this,
                        kind = 0
                    )
                )
            binding.recyclerView.adapter =
                adapter
            adapter.submitList(
                list
            )
        }
    }
}
