/*
 * Runs the onboarding slide pager and then sends the user to the main screen. onViewCreated builds
 * the slide list, gives it to MultiTypeAdapter and the dot indicator, and wires the Next, Skip,
 * page-change and Back handlers. The list has four slides when the shared companion nativeAd is
 * non-null and three otherwise. Both Next on the last page and Skip end in navigateToMain, which
 * only navigates while introFragment is still the current destination.
 */
package com.gardarel.flightdetector.ui

import app.flights.ui.IntroSlideModel
import app.flights.ui.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.flight.coroutines.IntroFragmentBase
import com.gardarel.flightdetector.R
import com.google.android.gms.ads.nativead.NativeAd
import databinding.IntroBinding
import indicator.PagerAttacher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.press.ButtonScaler

class IntroFragment : IntroFragmentBase() {
    val binding by lazy {
        IntroBinding.inflate(layoutInflater)
    }
    lateinit var adapter: MultiTypeAdapter

    /**
     * Held in the companion, so it is shared by every IntroFragment instance; this file only reads
     * it, to decide the slide count.
     */
    companion object {
        var nativeAd: NativeAd? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup runs only while an activity is attached; with no activity the lateinit adapter
        // is never assigned and no listeners are set.
        activity?.let { act ->
            lifecycleScope.launch(Dispatchers.Main) {
            }

            // Log screen view
            logEvent("intro_screen_on_create")
            logScreen("intro_screen")

            // Check if ad is available
            val adAvailable = nativeAd != null
            // The slide count is fixed when the view is created, and both click lambdas below
            // capture this list. For example, with an ad there are 4 slides and the last index is
            // 3; without one there are 3 and the last index is 2.
            val totalItems: List<IntroSlideModel> = if (adAvailable) {
                logEvent("intro_ad_loaded")
                listOf(
                    IntroSlideModel(act.getString(R.string.english_tr), act.getString(R.string.detecte_fligh_tr), R.drawable.splashz),
                    IntroSlideModel(act.getString(R.string.english_tr), act.getString(R.string.detecte_fligh_tr), R.drawable.splashz),
                    IntroSlideModel(act.getString(R.string.discover_aircraft_tr), act.getString(R.string.basic_information_about), R.drawable.intlo_5),
                    IntroSlideModel(act.getString(R.string.filter_name_tr), act.getString(R.string.thoroughly_filter_searching), R.drawable.feature_3)
                )
            } else {
                listOf(
                    IntroSlideModel(act.getString(R.string.english_tr), act.getString(R.string.detecte_fligh_tr), R.drawable.splashz),
                    IntroSlideModel(act.getString(R.string.discover_aircraft_tr), act.getString(R.string.basic_information_about), R.drawable.intlo_5),
                    IntroSlideModel(act.getString(R.string.filter_name_tr), act.getString(R.string.thoroughly_filter_searching), R.drawable.feature_3)
                )
            }

            adapter = MultiTypeAdapter(act, totalItems.toMutableList())
            binding.pager.adapter = adapter

            PagerAttacher(0).setup(binding.dots, binding.pager)

            ButtonScaler.attach(binding.fabNext).setOnClick {
                val currentItem = binding.pager.currentItem
                // With 3 slides, Next on index 2 leaves the intro, while on index 0 or 1 it moves
                // forward one page.
                val isLastItem = currentItem == totalItems.size - 1

                if (isLastItem) {
                    logEvent("get_started_tr_click")
                    navigateToMain()
                } else {
                    binding.pager.currentItem += 1
                }
            }
            binding.tvSkip.setOnClickListener {
                logEvent("skip_click")
                navigateToMain()
            }

            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // On the last page the button switches to the get_started_tr text and Skip is
                    // hidden; going back only resets the text, so Skip stays hidden afterwards.
                    val isLastItem = position == totalItems.size - 1
                    if (isLastItem) {
                        binding.fabNext.text = getString(R.string.get_started_tr)
                        binding.tvSkip.visibility = View.GONE
                    } else {
                        binding.fabNext.text = getString(R.string.shared_sensitivity)
                    }
                }
            })
            // Tied to viewLifecycleOwner and enabled with an empty body, so Back is consumed and
            // does nothing while this view exists.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                }
            )
        }
    }


    /** The intro's end (last page Next, Back on the last page). */
    fun finishIntro() = navigateToMain()

    /**
     * The destination check makes repeated calls, such as Skip followed quickly by Next, do
     * nothing once the user has left, and the action is only used from introFragment. popUpTo with
     * inclusive true removes the intro from the back stack, so Back on the main screen does not
     * return here.
     */
    fun navigateToMain() {
        // Check if we're still on the intro fragment
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.introFragment) {
            // Navigate with popUpTo to remove intro from the back stack
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.introFragment, true)
                .build()
            findNavController().navigate(R.id.action_introFragment_to_mainFragment, null, navOptions)
        }
    }

}
