/*
 * Sets up the settings screen, styling the host window's system bars for light or dark mode and
 * wiring each control to a handler. onCreateView must run first, because binding is lateinit and
 * onViewCreated reads it throughout. onViewCreated then reflects stored preferences: the boolean
 * keys "nearbyUnit" and "tempUnit" in AppConfig.sharedPreferences each decide which button of a
 * pair is drawn highlighted. Every clickable view gets a SettingsClickListener holding this
 * fragment and its own integer, so that listener can tell the views apart by number alone.
 */
package com.gardarel.flightdetector.ui

import app.flight.coroutines.SettingsFragmentBase
import app.flight.coroutines.SettingsClickListener
import app.flight.coroutines.ToggleCheckedListener
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isDarkMode
import app.flightmap.showView
import app.press.ButtonScaler
import databinding.FragmentSettingsBinding
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity

class SettingsFragment : SettingsFragmentBase() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToParent false, because the fragment framework
        // attaches the returned root view itself.
        binding = FragmentSettingsBinding.inflate(layoutInflater, null, false)

        // With no attached activity the window styling is skipped and only the inflated view is
        // returned.
        val activity = activity
        if (activity != null) {
            val window = activity.window
            // Clearing translucent status and enabling system bar backgrounds lets the
            // statusBarColor and navigationBarColor assignments below take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, hence the check; in
            // light mode both bars get dark icons, while dark mode and older devices keep only the
            // fullscreen layout flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (activity.isDarkMode()) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // A transparent status bar combined with LAYOUT_FULLSCREEN lets the content draw
            // behind it.
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = activity.resources.getColor(R.color.window_bg, null)
        }
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // This is set before the change listener is attached further down, so the programmatic
            // update does not reach ToggleCheckedListener.
            binding.extraText.isChecked = it.isDarkMode()
        }
        val prefs = AppConfig.sharedPreferences
        // A missing key counts as true: timeText is then drawn highlighted (theme_bg tint, white
        // text) and durationText plain (white tint, black text); a stored false swaps the two.
        if (prefs.getBoolean("nearbyUnit", true)) {
            binding.timeText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.theme_bg)
            binding.durationText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            binding.timeText.setTextColor(Color.WHITE)
            binding.durationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            binding.durationText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.theme_bg)
            binding.timeText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            binding.durationText.setTextColor(Color.WHITE)
            binding.timeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        val prefs2 = AppConfig.sharedPreferences
        // Same two-way pattern for titleText and subtitleText, driven by "tempUnit" with true as
        // the default.
        if (prefs2.getBoolean("tempUnit", true)) {
            binding.titleText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.theme_bg)
            binding.subtitleText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            binding.titleText.setTextColor(Color.WHITE)
            binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            binding.subtitleText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.theme_bg)
            binding.titleText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            binding.subtitleText.setTextColor(Color.WHITE)
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
        activity?.let {
            // The host is cast to MainActivity to reach trackEvent.
            trackScreen("settings_fragment")
            (it as MainActivity).trackEvent("settings_screen_created")
        }
        // The integers 0 to 11 are all distinct: plain views use 0 and 6–11, the scaled buttons
        // use 1–5.
        binding.coverImage.setOnClickListener(SettingsClickListener(this, 0))
        binding.thirdDivider.setOnClickListener(SettingsClickListener(this, 6))
        binding.secondDivider.setOnClickListener(SettingsClickListener(this, 7))
        binding.fifthDivider.setOnClickListener(SettingsClickListener(this, 8))
        binding.cardView.setOnClickListener(SettingsClickListener(this, 9))
        binding.sixthDivider.setOnClickListener(SettingsClickListener(this, 10))
        binding.fourthDivider.setOnClickListener(SettingsClickListener(this, 11))
        binding.extraText.setOnCheckedChangeListener(ToggleCheckedListener())
        // The click goes through ButtonScaler's setOnClick rather than straight onto the view.
        ButtonScaler.attach(binding.timeText).setOnClick(SettingsClickListener(this, 1))
        ButtonScaler.attach(binding.durationText).setOnClick(SettingsClickListener(this, 2))
        ButtonScaler.attach(binding.titleText).setOnClick(SettingsClickListener(this, 3))
        ButtonScaler.attach(binding.subtitleText).setOnClick(SettingsClickListener(this, 4))
        activity?.let {
            if (it.isDarkMode()) {
                binding.filterImage.setImageResource(R.drawable.settings_crop)
            } else {
                binding.filterImage.setImageResource(R.drawable.settings_crop_dark)
            }
        }
        // True only when the stored count is exactly 4, so a count of 5 or more hides firstDivider
        // again unless the user is onboarded.
        val openCount: Boolean = AppConfig.sharedPreferences.getInt("openCount", 0) == 4
        if (AppConfig.isOnboarded || openCount) {
            binding.firstDivider.showView()
        } else {
            binding.firstDivider.hideView()
        }
        ButtonScaler.attach(binding.artistText).setOnClick(SettingsClickListener(this, 5))
    }

}
