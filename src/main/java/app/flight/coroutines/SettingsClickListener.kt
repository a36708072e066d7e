/*
 * Handles taps on the settings screen, with the action code choosing what onClick does. Codes 1 to
 * 4 form two pairs of chip toggles: each tap restyles both chips of its pair and passes a unit key
 * and a flag, together with AppConfig.sharedPreferences, to e_2.n. Codes 5, 6, 7 and 9 navigate
 * only while settingsFragment is the current back-stack entry. Codes 6 to 10 and the fallback log
 * an event through MainActivity when the host activity is present. Code 8 builds a rating dialog,
 * code 10 shares the app, and any unmatched code opens the privacy page in a browser.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.SettingsFragment
import com.mbridge.msdk.video.bt.component.e_2
import compat.ContextColors
import databinding.FragmentSettingsBinding
import navcore.BackStackEntry
import navcore.Navigator
import navigation.FragmentNavigator
import rating.LinearItemBinding
import app.flightmap.AppConfig
import app.flightmap.AppUtils

class SettingsClickListener(
    val fragment: SettingsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f: SettingsFragment = fragment
        when (action) {

            // Code 0 pops the back stack without the current-destination guard that codes 5, 6, 7
            // and 9 apply.
            0 -> {
                val navigationResult: Navigator = FragmentNavigator.findNavController(f)
                navigationResult.popBackStack()
            }

            // Actions 1 and 2 are a mirrored pair over timeText and durationText. The chosen view
            // gets tint status_estimated with white text (-1 is 0xFFFFFFFF). The other view gets tint
            // cs_chip_unselected with colour chip_text_color. Both views are restyled each time, so only one
            // looks selected.
            1 -> {
                // Each styling step fetches f.binding and f.requireContext again; requireContext
                // throws IllegalStateException if the fragment is detached when tapped.
                val c: FragmentSettingsBinding = f.binding
                val context: Context = f.requireContext()
                val imitativeField: ColorStateList = ContextColors.getColorStateList(context, R.color.status_estimated)
                val binding2: TextView = c.timeText
                binding2.setBackgroundTintList(imitativeField)
                val textProvider: FragmentSettingsBinding = f.binding
                val textProviderText: Int = -1
                val localImitativeField: TextView = textProvider.timeText
                localImitativeField.setTextColor(textProviderText)
                val imitativeField2: FragmentSettingsBinding = f.binding
                val c2: Context = f.requireContext()
                val context2: ColorStateList = ContextColors.getColorStateList(c2, R.color.cs_chip_unselected)
                val timeText2: TextView = imitativeField2.durationText
                timeText2.setBackgroundTintList(context2)
                val binding3: FragmentSettingsBinding = f.binding
                val c3: Context = f.requireContext()
                val durationText: Int = ContextColors.getColor(c3, R.color.chip_text_color)
                val imitativeField3: TextView = binding3.durationText
                imitativeField3.setTextColor(durationText)
                val sharedPreferences: SharedPreferences = AppConfig.sharedPreferences
                // The flag passed follows the highlighted chip: true with nearbyUnit when timeText
                // is chosen here, and false with the same key in action 2.
                e_2.n(sharedPreferences, "nearbyUnit", true)
                return
            }

            // Same as action 1 with the roles swapped: durationText gets the selected style and
            // timeText the unselected one.
            2 -> {
                val timeText: FragmentSettingsBinding = f.binding
                val context3: Context = f.requireContext()
                val c4: ColorStateList = ContextColors.getColorStateList(context3, R.color.status_estimated)
                val durationText2: TextView = timeText.durationText
                durationText2.setBackgroundTintList(c4)
                val binding4: FragmentSettingsBinding = f.binding
                val textProvider2Text: Int = -1
                val rawText: TextView = binding4.durationText
                rawText.setTextColor(textProvider2Text)
                val durationText4: FragmentSettingsBinding = f.binding
                val c5: Context = f.requireContext()
                val context5: ColorStateList = ContextColors.getColorStateList(c5, R.color.cs_chip_unselected)
                val timeText4: TextView = durationText4.timeText
                timeText4.setBackgroundTintList(context5)
                val binding5: FragmentSettingsBinding = f.binding
                val c6: Context = f.requireContext()
                val durationText5: Int = ContextColors.getColor(c6, R.color.chip_text_color)
                val state: TextView = binding5.timeText
                state.setTextColor(durationText5)
                val sharedPreferences2: SharedPreferences = AppConfig.sharedPreferences
                e_2.n(sharedPreferences2, "nearbyUnit", false)
                return
            }

            // Actions 3 and 4 repeat the pattern of 1 and 2 for the titleText and subtitleText
            // pair. Action 3 highlights titleText and passes true with tempUnit; action 4
            // highlights subtitleText and passes false with the same key.
            3 -> {
                val state2: FragmentSettingsBinding = f.binding
                val context7: Context = f.requireContext()
                val c8: ColorStateList = ContextColors.getColorStateList(context7, R.color.status_estimated)
                val titleText2: TextView = state2.titleText
                titleText2.setBackgroundTintList(c8)
                val binding6: FragmentSettingsBinding = f.binding
                val textProvider3Text: Int = -1
                val textProvider3: TextView = binding6.titleText
                textProvider3.setTextColor(textProvider3Text)
                val imitativeField4: FragmentSettingsBinding = f.binding
                val c9: Context = f.requireContext()
                val context9: ColorStateList = ContextColors.getColorStateList(c9, R.color.cs_chip_unselected)
                val textProvider32Text2: TextView = imitativeField4.subtitleText
                textProvider32Text2.setBackgroundTintList(context9)
                val binding7: FragmentSettingsBinding = f.binding
                val c10: Context = f.requireContext()
                val titleText4: Int = ContextColors.getColor(c10, R.color.chip_text_color)
                val subtitleText4: TextView = binding7.subtitleText
                subtitleText4.setTextColor(titleText4)
                val sharedPreferences3: SharedPreferences = AppConfig.sharedPreferences
                e_2.n(sharedPreferences3, "tempUnit", true)
                return
            }

            4 -> {
                val subtitleText: FragmentSettingsBinding = f.binding
                val context11: Context = f.requireContext()
                val textProvider4: ColorStateList = ContextColors.getColorStateList(context11, R.color.status_estimated)
                val textProvider42: TextView = subtitleText.subtitleText
                textProvider42.setBackgroundTintList(textProvider4)
                val textProvider43: FragmentSettingsBinding = f.binding
                val textProvider44Text2: Int = -1
                val subtitleText2: TextView = textProvider43.subtitleText
                subtitleText2.setTextColor(textProvider44Text2)
                val binding10: FragmentSettingsBinding = f.binding
                val c12: Context = f.requireContext()
                val textProvider45Text: ColorStateList = ContextColors.getColorStateList(c12, R.color.cs_chip_unselected)
                val textProvider45Resources3: TextView = binding10.titleText
                textProvider45Resources3.setBackgroundTintList(textProvider45Text)
                val androidString: FragmentSettingsBinding = f.binding
                val context13: Context = f.requireContext()
                val nextState: Int = ContextColors.getColor(context13, R.color.chip_text_color)
                val titleText5: TextView = androidString.titleText
                titleText5.setTextColor(nextState)
                val sharedPreferences4: SharedPreferences = AppConfig.sharedPreferences
                // Tapping a chip that is already selected re-applies the same styles and passes
                // the same flag again, because nothing checks the current state first.
                e_2.n(sharedPreferences4, "tempUnit", false)
                return
            }

            5 -> {
                // Navigation only happens while the current destination is settingsFragment. If the
                // screen has already moved on, for example after a repeated tap, nothing is
                // issued.
                val target: BackStackEntry? = FragmentNavigator.findNavController(f).backStack.current()
                if (target != null && target.destination.id == R.id.settingsFragment) {
                    val navigationResult: Navigator = FragmentNavigator.findNavController(f)
                    val navigationResult2: Bundle = Bundle()
                    // The premium destination gets a bundle whose key entry is
                    // fromSettingsPremCard; no NavOptions are passed.
                    navigationResult2.putString("key", "fromSettingsPremCard")
                    navigationResult.navigate(R.id.action_settingsFragment_to_benefitsPremiumFragment, navigationResult2, null)
                }

                return
            }

            6 -> {
                // getActivity returns null once the fragment is detached; in that case this action
                // does nothing at all, not even the offline toast.
                val w: Context? = f.getActivity()
                if (w != null) {
                    // When offline, only the no_internet_toast toast is shown. The event is
                    // not logged and nothing navigates.
                    val isNetworkOnline: Boolean = AppUtils.isNetworkAvailable(w)
                    if (isNetworkOnline) {
                        // This cast throws ClassCastException if any activity other than
                        // MainActivity hosts the fragment, and actions 7 to 10 and the fallback
                        // make the same cast.
                        val e6: MainActivity = w as MainActivity
                        val u0: String = "settings_playback_click"
                        // The event is logged before the destination guard, so a tap while another
                        // destination is current is still logged.
                        e6.logEvent(u0)
                        val target: BackStackEntry? = FragmentNavigator.findNavController(f).backStack.current()
                        if (target != null && target.destination.id == R.id.settingsFragment) {
                            val navigationResult3: Navigator = FragmentNavigator.findNavController(f)
                            val navigationResult4: Bundle = Bundle()
                            // The playback destination receives fromSettings set to true, and it
                            // is reached only through the same guard as action 5.
                            navigationResult4.putBoolean("fromSettings", true)
                            navigationResult3.navigate(R.id.action_settingsFragment_to_playbackFragment, navigationResult4, null)
                        }
                    } else {
                        val textProvider50: String = w.getString(R.string.no_internet_toast)
                        AppUtils.showToast(f, textProvider50)
                    }
                }

                return
            }

            7 -> {
                // Unlike action 6, a missing activity here only skips the logged event; the
                // guarded navigation below still runs.
                val activity: FragmentActivity? = f.getActivity()
                if (activity != null) {
                    val e8: MainActivity = activity as MainActivity
                    val u1: String = "settings_language"
                    e8.logEvent(u1)
                }

                val region: BackStackEntry? = FragmentNavigator.findNavController(f).backStack.current()
                if (region != null && region.destination.id == R.id.settingsFragment) {
                    val documentTitle: Navigator = FragmentNavigator.findNavController(f)
                    documentTitle.navigate(R.id.action_settingsFragment_to_languagesFragment, null, null)
                }

                return
            }

            8 -> {
                val adapter: FragmentActivity? = f.getActivity()
                if (adapter != null) {
                    // In the rating action the event is logged even though nothing navigates, and
                    // the dialog is built whether or not the activity is present.
                    val e10: MainActivity = adapter as MainActivity
                    val u2: String = "settings_rate_us"
                    e10.logEvent(u2)
                }

                val binding21: LinearItemBinding = LinearItemBinding.inflate(f.getLayoutInflater())
                val requireContext: Context = f.requireContext()
                val imitativeField8: AlertDialog.Builder = AlertDialog.Builder(requireContext, R.style.RoundedDialogTheme)
                val e11: ConstraintLayout = binding21.rootLayout as ConstraintLayout
                imitativeField8.setView(e11)
                val dialog: AlertDialog = imitativeField8.create()
                // Colour 0 is fully transparent, so the window's own background does not show
                // around the layout's root.
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
                // setCancelable(false) blocks dismissal by back press and by touching outside the
                // dialog. That leaves the rating bar and the two buttons as the only controls that
                // act on it.
                dialog.setCancelable(false)
                dialog.show()
                // All three listeners get this same dialog. The rating bar gets
                // RatingDialogListener with code 1 and the fragment, the positive button gets
                // DialogDismissListener2 with code 4, and the negative button gets
                // DispatchingClickListener with code 6 and the fragment.
                val mapFragmentRating: RatingDialogListener = RatingDialogListener(dialog, f, 1)
                val navigationResult6: AppCompatRatingBar = binding21.ratingBar as AppCompatRatingBar
                navigationResult6.setOnRatingBarChangeListener(mapFragmentRating)
                val mapFragmentRating2: Int = 4
                val errorClickListener: DialogDismissListener2 = DialogDismissListener2(dialog, mapFragmentRating2)
                val e12: TextView = binding21.positiveButton as TextView
                e12.setOnClickListener(errorClickListener)
                val dispatchAction: Int = 6
                val offlineCoroutine: DispatchingClickListener = DispatchingClickListener(dispatchAction, dialog, f)
                val ab1: TextView = binding21.negativeButton as TextView
                ab1.setOnClickListener(offlineCoroutine)
                return
            }

            9 -> {
                val e13: FragmentActivity? = f.getActivity()
                if (e13 != null) {
                    val e14: MainActivity = e13 as MainActivity
                    val u3: String = "settings_feedback"
                    e14.logEvent(u3)
                }

                // This uses the same guard as action 5: it opens feedbackFragment only while
                // settingsFragment is the current entry, and passes no arguments or NavOptions.
                val documentTitle2: BackStackEntry? = FragmentNavigator.findNavController(f).backStack.current()
                if (documentTitle2 != null && documentTitle2.destination.id == R.id.settingsFragment) {
                    val navigationResult9: Navigator = FragmentNavigator.findNavController(f)
                    navigationResult9.navigate(R.id.action_settingsFragment_to_feedbackFragment, null, null)
                }

                return
            }

            10 -> {
                val regionBundle2: FragmentActivity? = f.getActivity()
                if (regionBundle2 != null) {
                    val e16: MainActivity = regionBundle2 as MainActivity
                    val u5: String = "settings_share"
                    e16.logEvent(u5)
                }

                // The share starts after the logging step; requireContext throws here if the
                // fragment has been detached.
                val navigationEvent: Context = f.requireContext()
                AppUtils.shareApp(navigationEvent)
                return
            }

            else -> {
                // The fallback covers every code not matched above, including negative codes and
                // codes above 10.
                val input2: FragmentActivity? = f.getActivity()
                if (input2 != null) {
                    val e18: MainActivity = input2 as MainActivity
                    val u7: String = "settings_privacy"
                    e18.logEvent(u7)
                }

                val activity2: Activity = f.requireActivity()
                // startActivity throws ActivityNotFoundException when no app can handle the VIEW
                // intent. The catch takes any Exception, shows a toast with duration 0, which is
                // Toast.LENGTH_SHORT, and prints the stack trace instead of crashing.
                try {
                    val securityAdvice4: Uri = Uri.parse("https://app-policy.example/home")
                    val intent: Intent = Intent("android.intent.action.VIEW", securityAdvice4)
                    activity2.startActivity(intent)
                } catch (exception: Exception) {
                    val c17: Int = 0
                    val localNavigationResultKey4: Toast = Toast.makeText(activity2, "browser not found", c17)
                    localNavigationResultKey4.show()
                    exception.printStackTrace()
                }

                return
            }
        }
    }
}
