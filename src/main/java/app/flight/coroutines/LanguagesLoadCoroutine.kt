/*
 * Builds a fixed list of 21 LanguagesModel entries and sorts it with ItemSortComparator(17). It
 * then splits the list: the entry whose code equals fragment.languageCode goes into selectedRef,
 * and every other entry is appended to fragment.languages. Finally it runs LanguageListSetupTask
 * on the main dispatcher with the selected model.
 */
package app.flight.coroutines

import app.core.DispatcherProvider
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.LanguagesModel
import com.gardarel.flightdetector.ui.LanguagesFragment
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun languagesLoadCoroutine(
    fragment: LanguagesFragment,
    selectedRef: Ref.ObjectRef<LanguagesModel?>
) {
    ArrayList<LanguagesModel>().apply {
        add(LanguagesModel("English", "en", R.drawable.ic_english))
        add(LanguagesModel("Arabic", "ar", R.drawable.ar_flag))
        add(LanguagesModel("Russian", "ru", R.drawable.ru_flag))
        add(LanguagesModel("Bengali", "bn", R.drawable.bn_flag))
        add(LanguagesModel("Hindi", "hi", R.drawable.hi_flag))
        add(LanguagesModel("Ukrainian", "uk", R.drawable.uk_flag))
        add(LanguagesModel("Korean", "ko", R.drawable.korean_flag))
        add(LanguagesModel("Japanese", "ja", R.drawable.japanese_flag))
        add(LanguagesModel("Chinese", "zh", R.drawable.chinese_flag))
        add(LanguagesModel("Swedish", "sv", R.drawable.swedish_flag))
        add(LanguagesModel("Polish", "pl", R.drawable.polish_flag))
        add(LanguagesModel("French", "fr", R.drawable.french_flag))
        add(LanguagesModel("Italian", "it", R.drawable.italian_flag))
        add(LanguagesModel("Persian", "fa", R.drawable.persian_flag))
        add(LanguagesModel("Turkish", "tr", R.drawable.turkish_flag))
        add(LanguagesModel("Thai", "th", R.drawable.thai_flag))
        add(LanguagesModel("Portuguese", "pt", R.drawable.portuguese_flag))
        add(LanguagesModel("Spanish", "es", R.drawable.spanish_flag))
        add(LanguagesModel("German", "de", R.drawable.german_flag))
        add(LanguagesModel("Dutch", "nl", R.drawable.dutch_flag))
        add(LanguagesModel("Urdu", "ur", R.drawable.pk_flag))
    }.apply {
        // The order set here is the order in which entries reach fragment.languages.
        if (size > 1) sortWith(ItemSortComparator(17))
        forEach { model ->
            if (model.code == fragment.languageCode) {
                selectedRef.element = model
                // languageChanged is set only on a match, never reset here.
                fragment.languageChanged = true
            } else {
                // Entries are appended to whatever fragment.languages already holds; the list is
                // not cleared first.
                fragment.languages.add(model)
            }
        }
    }

    // Only this last step switches to main; the list work above runs on the caller's dispatcher.
    withContext(DispatcherProvider.main) {
        LanguageListSetupTask(fragment, selectedRef.element).run()
    }
}
