/*
 * Shows a feedback form. onCreateView inflates a new binding each time, and onViewCreated may
 * style the system bars. It then wires the back and submit buttons to FeedbackClickListener with
 * codes 0 and 1, and six chips to ChipColorToggleListener with indices 0 to 5. It also registers a
 * back-press callback bound to the view's lifecycle. The fragment lifecycle runs onCreateView
 * before onViewCreated, so the lateinit binding is set before it is read.
 */
package com.gardarel.flightdetector.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import app.flightmap.BackNavigable
import app.flightmap.isDarkMode
import app.flight.coroutines.ChipColorToggleListener
import app.flight.coroutines.FeedbackClickListener
import app.flight.coroutines.FragmentBackCallback2
import app.ui.binding.FragmentFeedbackBinding

class FeedbackFragment : BackNavigable() {

    lateinit var binding: FragmentFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reassigned on every view creation, so the listeners below always attach to the current
        // view.
        binding = FragmentFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navBackStackEntry = findNavController().currentBackStackEntry
        val theMenuAction = navBackStackEntry?.destination?.id
        // The bars are styled only when there is no current back-stack entry, or when that entry
        // has no destination.
        if (theMenuAction == null) {
            // SET UI BARS
            activity?.let { fragmentActivity ->
                val window: Window = fragmentActivity.window
                // Same bar styling as the other screens here, but the navigation bar takes
                // colorPrimaryDark.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            ); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (fragmentActivity.isDarkMode) window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; window.statusBarColor =
                Color.TRANSPARENT; window.navigationBarColor =
                ResourcesCompat.getColor(fragmentActivity.resources, R.color.colorPrimaryDark, null)
            }
        }

        binding.backButton.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 0))
        // The index passed is not the chip's number: chip2 gets 0, chip6 1, chip5 2, chip1 3,
        // chip4 4 and chip3 5. Keep this mapping when reordering the chips.
        binding.chip2.setOnCheckedChangeListener(ChipColorToggleListener(this, 0))
        binding.chip6.setOnCheckedChangeListener(ChipColorToggleListener(this, 1))
        binding.chip5.setOnCheckedChangeListener(ChipColorToggleListener(this, 2))
        binding.chip1.setOnCheckedChangeListener(ChipColorToggleListener(this, 3))
        binding.chip4.setOnCheckedChangeListener(ChipColorToggleListener(this, 4))
        binding.chip3.setOnCheckedChangeListener(ChipColorToggleListener(this, 5))
        binding.submitButton.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 1))
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, FragmentBackCallback2(this, 2))
    }
}
