/*
 * Handles the language screen's buttons, with type choosing the action. Type 1 applies a changed
 * language, 0 completes the first-run or later language step and routes onward, 2 resets the
 * selection to the stored language, and any other value goes back. The language code is stored
 * under the "en" key and its display name under "English". The device locale's language is the
 * fallback when no code is stored.
 */
package app.flight.coroutines

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.edit
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.LanguagesFragment
import java.util.Locale

/**
 * Each button gets its own instance, because type is fixed at construction.
 */
class LanguageClickListener(
    private val frag: LanguagesFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                frag.logEvent("language_screen_apply_click")
                // The fallback means that choosing "en" on an English device with nothing saved
                // counts as unchanged, so the screen just navigates up.
                if (frag.language != AppConfig.getSavedLanguage("en", Locale.getDefault().language.toString())) {
                    AppConfig.saveLanguage("en", frag.language)
                    AppConfig.saveLanguage("English", frag.languageName)
                    // Both values are saved before the activity is rebuilt, so the rebuilt
                    // activity reads the new ones.
                    frag.requireActivity().recreate()
                } else {
                    frag.findNavController().navigateUp()
                }
            }

            0 -> {
                frag.logEvent("language_screen_next_click")
                val currentLang = Locale.getDefault().language.toString()
                val savedLang = AppConfig.getSavedLanguage("en", currentLang)

                // On first run a changed language is saved and the flow moves on inside
                // navigation; on later runs MainActivity is restarted instead.
                if (frag.language != savedLang) {
                    if (frag.isFirstTime) {
                        AppConfig.saveLanguage("en", frag.language)
                        AppConfig.saveLanguage("English", frag.languageName)
                        // openCount 1 is what ScreenActionTask's splash branch treats as a
                        // first-time start, preloading the onboarding ad.
                        AppConfig.sharedPreferences.edit {
                            putInt("openCount", 1)
                        }
                        AppConfig.sharedPreferences.edit {
                            putBoolean("firstTimeShow", false)
                        }
                        frag.backStackViewModel.setSource("fromSplash")
                        Log.e("LanguageFragment", "isPremium: ${AppConfig.isPremium} ")
                        // Non-premium users go to the second splash screen and premium users go
                        // straight to onboarding. Both routes pop the language screen inclusively,
                        // so back does not return to it.
                        if (!AppConfig.isPremium) {

                            val bundle = Bundle().apply {
                                // The recreate flag is passed only where the language actually
                                // changed.
                                putBoolean("recreate", true)
                            }
                            frag.findNavController().navigate(R.id.splashTwoFragment, bundle, NavOptions.Builder()
                                .setPopUpTo(R.id.languagesFragment, true)
                                .build())
                        } else {
                            val bundle = Bundle().apply {
                                putBoolean("recreate", true)
                            }
                            frag.findNavController().navigate(R.id.onboardingFragment, bundle, NavOptions.Builder()
                                .setPopUpTo(R.id.languagesFragment, true)
                                .build())
                        }
                    } else {
                        AppConfig.saveLanguage("en", frag.language)
                        AppConfig.saveLanguage("English", frag.languageName)

                        // Finishing before starting replaces the current activity with a fresh
                        // MainActivity rather than recreating it in place.
                        frag.requireActivity().finish()
                        frag.startActivity(Intent(frag.requireActivity(), MainActivity::class.java))
                    }
                } else {
                    // On first run an unchanged language still writes both first-launch flags.
                    // Here the source is set only on the non-premium path, while the
                    // changed-language branch sets it before checking premium.
                    if (frag.isFirstTime) {
                        AppConfig.sharedPreferences.edit {
                            putInt("openCount", 1)
                        }
                        AppConfig.sharedPreferences.edit {
                            putBoolean("firstTimeShow", false)
                        }

                        if (!AppConfig.isPremium) {
                            frag.backStackViewModel.setSource("fromSplash")
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.languagesFragment, true)
                                .build()
                            frag.findNavController().navigate(R.id.splashTwoFragment, null, navOptions)
                        } else {
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.languagesFragment, true)
                                .build()
                            frag.findNavController().navigate(R.id.onboardingFragment, null, navOptions)
                        }
                    } else {
                        frag.findNavController().navigateUp()
                    }
                }
            }

            2 -> {
                val tempLanguage = Locale.getDefault().language.toString()
                // Restores the stored code, or the device language when none is stored, and
                // redraws the whole list so its selection matches.
                val savedLanguage = AppConfig.sharedPreferences.getString("en", tempLanguage)
                frag.language = savedLanguage.toString()
                frag.adapter.notifyDataSetChanged()
            }

            else -> {
                // Any type other than 0, 1 or 2 only navigates up.
                frag.findNavController().navigateUp()
            }
        }
    }
}
