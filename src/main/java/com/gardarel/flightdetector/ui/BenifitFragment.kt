/*
 * Shows the premium benefits screen. It draws edge to edge under a transparent status bar, records
 * in shared preferences that the screen was shown, and lists five benefit rows in a RecyclerView.
 * The "key" argument picks the mode. When it equals "fromSettingsPremCard", the premium card is
 * hidden and back only pops the stack. Otherwise the card shows, benifitDelayCoroutine runs in the
 * fragment's lifecycle scope, and back goes to mainFragment. A GIF chosen by dark mode fills the
 * image view.
 */
package com.gardarel.flightdetector.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.BenefitsModel

import adapter.BenefitAdapter
import app.flight.coroutines.benifitDelayCoroutine
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import app.flightmap.BackNavigable
import common.isDarkMode

import kotlinx.coroutines.launch

import databinding.FragmentBenifitBinding

class BenifitFragment : BackNavigable() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBenifitBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentBenifitBinding.inflate(inflater, container, false)

        (activity)?.apply {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Without clearing translucency and enabling system bar backgrounds, the bar colours
            // set below have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The light navigation bar flag needs API 26, so older devices get only the fullscreen
            // layout flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = ( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR )
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // Together with LAYOUT_FULLSCREEN, this lets content show through behind the status
            // bar.
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = resources.getColor(R.color.white, null)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("benefit_screen_created")

        val sharedPreferences = AppConfig.sharedPreferences
        // commit = false writes through apply(): memory updates at once and disk is written in the
        // background.
        sharedPreferences.edit(commit = false){
            // The flag is set on every open, whichever key was passed.
            putBoolean("benefitsScreenShown", true)
        }

        // If the fragment is detached, the list is never filled.
        activity?.let { act ->
            val benefitList = listOf(
                BenefitsModel(R.drawable.benefit_ads, act.getString(R.string.ad_free_experience), act.getString(R.string.ad_free_experience_description)),
                BenefitsModel(R.drawable.benefit_notification,  act.getString(R.string.customizable_notification), act.getString(R.string.customizable_notification_description)),
                BenefitsModel(R.drawable.benefit_upcoming_flight, act.getString(R.string.upcoming_flights), act.getString(R.string.upcoming_flights_description)),
                BenefitsModel(R.drawable.benefit_routes, act.getString(R.string.route_analysis), act.getString(R.string.route_analysis_description)),
                BenefitsModel(R.drawable.benefit_quick_access, act.getString(R.string.quick_access_to_premium_companies), act.getString(R.string.quick_access_to_premium_companies_description)))

            val viewManagerList = LinearLayoutManager(act)
            val viewAdapterList = BenefitAdapter(benefitList)

            binding.recyclerView.apply {
                layoutManager = viewManagerList
                adapter = viewAdapterList
            }

        }

        val key = arguments?.getString("key")
        // String?.equals returns false for a null key, so a missing argument takes the else
        // branch. The match is case-sensitive, so "FromSettingsPremCard" also falls through.
        if(key.equals("fromSettingsPremCard", ignoreCase = false)){
            binding.premiumCard.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.VISIBLE
        }else {
            binding.premiumCard.visibility = View.VISIBLE
            // This scope belongs to the fragment, not its view, so it is cancelled only when the
            // fragment is destroyed.
            lifecycleScope.launch {
                loadPremiumState(this@BenifitFragment)
            }
        }

        binding.backButton.setOnClickListener {
            // Reuses the captured key, so back matches the mode chosen above.
            if(key.equals("fromSettingsPremCard", ignoreCase = false)){
                navigateBack()
            } else {
               navigateToMainFragment()
            }
        }

        binding.textView.setOnClickListener {
            // Always pops the stack, whatever the key.
            navigateBack()
        }

        // Glide.with(view) ties the load to that view's host, so it stops when the host goes away.
        activity?.let { act ->
            if(isDarkMode(act)){
                Glide.with(binding.root).asGif().load(R.raw.premium_dark).into(binding.imageView)
            } else {
                Glide.with(binding.root).asGif().load(R.raw.premium_light).into(binding.imageView)
            }
        }
    }


    /**
     * Hands this fragment to the shared coroutine and suspends until it returns.
     */
    suspend fun loadPremiumState(fragment: BenifitFragment) = benifitDelayCoroutine(fragment)

    fun navigateBack() {
        // Pops back to the previous destination on the navigation stack.
        findNavController().navigateUp()
    }

    fun navigateToMainFragment() {
        // Pushes mainFragment as a new stack entry rather than popping back to it.
        findNavController().navigate(R.id.mainFragment)
    }
}
