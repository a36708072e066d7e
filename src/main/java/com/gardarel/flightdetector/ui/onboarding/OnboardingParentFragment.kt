/*
 * Hosts the onboarding pager and wires every control around it once the view exists. onCreateView
 * stores the binding. onViewCreated then fills the adapter with eight pages and starts
 * OnboardingCollector in lifecycleScope. It also attaches the pager, the skip and next listeners,
 * two page-change callbacks, the dot indicators and a back callback. Each listener and callback is
 * handed this fragment, which exposes binding, adapter, dots, pageCount and currentPage as public
 * members.
 */
package com.gardarel.flightdetector.ui.onboarding

import app.flights.ui.OnboardingPagesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import callbacks.OnBackCallback
import com.gardarel.flightdetector.R
import app.flightmap.BackNavigable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.ConstraintCardBinding
import app.onboarding.AnimationFragment
import app.onboarding.ChoiceOneFragment
import app.onboarding.ChoiceThreeFragment
import app.onboarding.ChoiceTwoFragment
import onboarding.OnboardingCollector
import app.onboarding.OnboardingNavigationClickListener
import app.onboarding.OnboardingPageChangeListener
import app.onboarding.OptionCardsFragment
import app.onboarding.SecondOptionCardsFragment
import app.onboarding.ThemeAnimationFragment
import app.onboarding.VideoIntroFragment

class OnboardingParentFragment : BackNavigable() {

    /**
     * Set in onCreateView and dereferenced with !! throughout onViewCreated, so onViewCreated must
     * only run after onCreateView has stored it.
     */
    var binding: ConstraintCardBinding? = null
    lateinit var adapter: OnboardingPagesAdapter
    lateinit var dots: Array<ImageView>
    /**
     * Becomes 5 inside the dots block and sizes the dots array; it stays 0 when no activity is
     * attached.
     */
    var pageCount = 0
    var currentPage = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflated = ConstraintCardBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OnboardingPagesAdapter(this)
        // List order fixes the pager index: ChoiceOneFragment is page 0 and VideoIntroFragment is
        // page 7.
        adapter.pages.addAll(
            arrayListOf<Fragment>(
                ChoiceOneFragment(),
                ChoiceTwoFragment(),
                ChoiceThreeFragment(),
                ThemeAnimationFragment(),
                OptionCardsFragment(),
                AnimationFragment(),
                SecondOptionCardsFragment(),
                VideoIntroFragment()
            )
        )

        // Start the onboarding coroutine on the main dispatcher
        lifecycleScope.launch(Dispatchers.Main, block = OnboardingCollector(this))

        // Setup ViewPager
        getActivity()?.let {
            // The adapter is attached only while an activity is present.
            binding!!.pager.adapter = adapter
            // With eight pages the farthest distance between indices is 7, which is within the
            // limit of 8, so every page stays created once the pager is laid out.
            binding!!.pager.offscreenPageLimit = 8
        }
        binding!!.pager.isUserInputEnabled = true

        // Skip button
        val navigationClickListener = OnboardingNavigationClickListener(this, 1)
        // The skip button gets tag 1 and the next button gets tag 0 on the same listener type.
        binding!!.skip.setOnClickListener(navigationClickListener)

        // Page change callback
        getActivity()?.let {
            val pageChangeListener = OnboardingPageChangeListener(this, 0)
            // This callback (tag 0) is registered only when an activity is attached. The tag-1
            // callback below is registered either way, and both receive each page change.
            binding!!.pager.registerOnPageChangeCallback(pageChangeListener)
        }

        // Dots setup
        getActivity()?.let { activity ->
            pageCount = 5
            // Dots use the fragment's context, and each starts with the unselected drawable.
            dots = Array(pageCount) { ImageView(context) }
            for (i in 0 until pageCount) {
                dots[i].setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.not_selection_indicator
                    )
                )
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // LayoutParams margins are in pixels, so each dot gets 6 px on the left and right
                // and none vertically.
                params.setMargins(6, 0, 6, 0)
                binding!!.dotsLayout.addView(dots[i], params)
            }
            // Only index 0 is switched to the selected drawable, so the first dot shows as active
            // at start.
            dots[0].setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.selection_indicator)
            )
        }

        // Next button
        val navListener2 = OnboardingNavigationClickListener(this, 0)
        binding!!.next.setOnClickListener(navListener2)

        // Second page change callback
        val pageChangeListener = OnboardingPageChangeListener(this, 1)
        // Registered after the tag-0 callback, so page changes reach it second.
        binding!!.pager.registerOnPageChangeCallback(pageChangeListener)

        // Back press handling
        getActivity()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            OnBackCallback(true, 1)
        )
    }

}
