/*
 * Paywall offering weekly, monthly and yearly subscriptions or a one-time lifetime product.
 * onViewCreated runs entrance animations, registers BillingManager.purchaseListener, shows
 * ArDialogBinding and starts MarketingRecreateTask. It then picks the subscription layout or the
 * lifetime layout from the "premiumMktSwitch" preference and flips that preference, so consecutive
 * visits alternate between the two offers. selectedPlan links the plan cards,
 * updatePlanBackgrounds and the purchase button. A successful purchase ends in navigateToNext,
 * which either leaves for the languages or main screen or pops back.
 */
package com.gardarel.flightdetector.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flight.coroutines.HiltMarketingPremiumFragmentBase
import billing.BillingManager
import com.gardarel.flightdetector.R
import databinding.MarketingBinding
import app.ads.InterstitialAdManager
import app.flight.coroutines.MarketingRecreateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.press.ButtonScaler
import purchase.ArDialogBinding
import app.helpers.FlightRepository
import utils.PrefsManager
import utils.hideView
import utils.showToast
import utils.showView

class MarketingPremiumFragment : HiltMarketingPremiumFragmentBase() {
    val binding by lazy{
        MarketingBinding.inflate(layoutInflater)
    }

    /**
     * Plans 1, 2 and 3 are the subscriptions; any other value, including -1, is bought as the
     * "life_time" product.
     */
    var selectedPlan = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let { act ->
            act.window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // LIGHT_NAVIGATION_BAR needs API 26, hence the check; unlike the language screen,
                // the status bar is not set to light here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }

                statusBarColor = Color.TRANSPARENT
                navigationBarColor = ResourcesCompat.getColor(act.resources, R.color.marketing_bg, null)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreen("brand_premium_fragment")
        logEvent("marketing_premium_on_create")

        // Turns once about its own centre every 50000 ms and repeats forever.
        val rotateAnim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            repeatMode = 0
            duration = 50000
        }
        binding.aircraftIcon.animation = rotateAnim
        // The card starts 250 px lower and translationYBy(-250f) brings it back to 0. The icon
        // grows and fades in from 300 to 800 ms, and the card slides in from 700 to 1100 ms.
        binding.cardLayout.translationY = 250f
        binding.aircraftIcon.apply {
            scaleX = 0.6f
            scaleY = 0.6f
            alpha = 0f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setStartDelay(300) // starts after 300ms
                .setDuration(500)
                .start()
        }
        binding.cardLayout.animate()
            .translationYBy(-250f)
            .setStartDelay(700)
            .setDuration(400)
            .start()

        val fragmentActivity = requireActivity()
        val dialog = ArDialogBinding(fragmentActivity)
        // A single shared listener slot: whichever screen sets it last receives purchase results.
        // On success it calls navigateToNext.
        BillingManager.purchaseListener = { success: Boolean ->
            if (success) {
                navigateToNext()
            }
        }
        dialog.show()
        lifecycleScope.launch(Dispatchers.Main) {
            (MarketingRecreateTask(this@MarketingPremiumFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }


        binding.continueText.paintFlags = binding.continueText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        InterstitialAdManager.adsEnabled = true
        // Defaults to true, so the first visit shows the subscription layout and writes false, the
        // next visit shows the lifetime layout and writes true, and so on.
        val lifetimeEnabled = PrefsManager.sharedPreferences.getBoolean("premiumMktSwitch", true)
        if (lifetimeEnabled) {
            binding.linearLayout1.showView()
            binding.lifetimeCard.hideView()

            requireActivity().createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            // Each price comes from FlightRepository and falls back to a fixed text when the
            // lookup returns null.
            binding.followersMonthly.text = FlightRepository.findSubscriptionPrice(
                "weekly",
                null
            )?.price ?: "24.99$"

            requireActivity().createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            binding.followersQuarterly.text = FlightRepository.findSubscriptionPrice(
                "monthly",
                null
            )?.price ?: "49.99$"

            requireActivity().createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            binding.followersYearly.text = FlightRepository.findSubscriptionPrice(
                "yearly",
                null
            )?.price ?: "79.99$"

            // Plan 2 ("com.monthly") is preselected for the subscription layout.
            selectedPlan = 2

            PrefsManager.sharedPreferences.edit { putBoolean("premiumMktSwitch", false) }

            binding.continueButton.text = getString(R.string.start_subscription)


        } else {
            // Lifetime layout: selectedPlan -1 maps to "life_time", whose price comes from
            // ArDialogBinding with a fixed fallback.
            binding.tvFree.text = getString(R.string.on_boarding_premium)
            selectedPlan = -1
            binding.linearLayout1.hideView()
            binding.lifetimeCard.showView()

            val productInfo = ArDialogBinding(requireActivity()).getProductInfo("life_time")
            binding.checkbox.text = productInfo?.price ?: "50.99$"

            PrefsManager.sharedPreferences.edit { putBoolean("premiumMktSwitch", true) }


            binding.continueButton.text = getString(R.string.continue_premium)
        }



        ButtonScaler.attach(binding.back)
            .apply { pressedScale = 0.95f }
            .setOnClick{
                logEvent("premium_close_click")
                findNavController().popBackStack()
            }

        // Choosing lifetime also sets the switch back to true, so the next visit opens on the
        // subscription layout.
        ButtonScaler.attach(binding.lifetimeCard)
            .apply { pressedScale = 0.95f }
            .setOnClick {
                selectedPlan = -1
                PrefsManager.sharedPreferences.edit { putBoolean("premiumMktSwitch", true) }
                binding.continueButton.text = getString(R.string.continue_premium)
                binding.tvFree.text = getString(R.string.on_boarding_premium)
                binding.linearLayout1.hideView()
                binding.lifetimeCard.showView()
                updatePlanBackgrounds()
            }
        // The three follower cards set plans 1 to 3, which the purchase button maps to the weekly,
        // monthly and yearly product ids.
        ButtonScaler.attach(binding.follower1)
            .apply { pressedScale = 0.95f }
            .setOnClick {
                selectedPlan = 1
                binding.continueButton.text = getString(R.string.start_subscription)
                binding.tvFree.text = getString(R.string.try_for_free)
                updatePlanBackgrounds()
            }
        ButtonScaler.attach(binding.follower2)
            .apply { pressedScale = 0.95f }
            .setOnClick {
                selectedPlan = 2
                binding.continueButton.text = getString(R.string.start_subscription)
                binding.tvFree.text = getString(R.string.try_for_free)
                updatePlanBackgrounds()
            }
        ButtonScaler.attach(binding.follower3)
            .apply { pressedScale = 0.95f }
            .setOnClick {
                selectedPlan = 3
                binding.continueButton.text = getString(R.string.start_subscription)
                binding.tvFree.text = getString(R.string.try_for_free)
                updatePlanBackgrounds()
            }
        ButtonScaler.attach(binding.premiumButtonView)
            .apply { pressedScale = 0.97f }
            .setOnClick {
            context?.let { ctx ->
                BillingManager.setReferer("onboarding")
                // For example, selectedPlan 2 gives "com.monthly" and -1 gives "life_time".
                val subscriptionId = when (selectedPlan) {
                    1 -> "com.weekly"
                    2 -> "com.monthly"
                    3 -> "com.yearly"
                    else -> "life_time"
                }

                val subscriptionPrefs = ctx.createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

                // The billing preferences hold a boolean per product id. If that boolean is true,
                // the user gets a toast and no billing flow starts.
                if (subscriptionId in subscriptionPrefs.all.keys &&
                    subscriptionPrefs.getBoolean(subscriptionId, false)
                ) {
                    logEvent("buy_click_already_bought_$subscriptionId")
                    ctx.showToast("You have already purchased this item.")
                    return@setOnClick
                }

                // The lifetime product goes through buyInApp and the others through
                // buySubscription, with the arguments in a different order. Both log the result
                // and either navigate or show the returned message, or "Purchase failed." when
                // none is given.
                activity?.let { act ->
                    if (subscriptionId != "life_time") {
                        BillingManager.buySubscription(
                            subscriptionId,
                            act
                        ) { success, _, message ->
                            if (success) {
                                logEvent("buy_click_success_$subscriptionId")
                                navigateToNext()
                            } else {
                                logEvent("buy_click_failed_$subscriptionId")
                                act.showToast(message ?: "Purchase failed.")
                            }
                        }
                    } else {
                        BillingManager.buyInApp(
                            act,
                            subscriptionId
                        ) { success, _, message ->
                            if (success) {
                                logEvent("buy_click_success_lifetime")
                                navigateToNext()
                            } else {
                                logEvent("buy_click_failed_lifetime")
                                act.showToast(message ?: "Purchase failed.")
                            }
                        }
                    }
                }
            }
        }
        // Goes straight to mainFragment without changing the back stack.
        binding.continueText.setOnClickListener {
            logEvent("premium_continue_click")
            findNavController().navigate(R.id.mainFragment)
        }

        // An enabled callback with an empty body, so Back does nothing on this screen while its
        // view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
    }


    fun close() {
        logEvent("premium_close_click")
        findNavController().popBackStack()
    }

    /**
     * Both purchaseListener and the purchase callback may call this for one purchase; the
     * destination check makes any call after the first do nothing. With no previous back stack
     * entry, the choice depends on "openCount": exactly 1 leads to the languages screen, any other
     * value to the main screen. Otherwise it pops back to the previous screen.
     */
    fun navigateToNext() {
        val currentDestination =
            findNavController().currentDestination

        if (currentDestination?.id == R.id.marketingPremiumFragment) {
            val previousDestinationId = findNavController().previousBackStackEntry?.destination?.id
            if (previousDestinationId == null) {
                val prefs = PrefsManager.sharedPreferences
                if (prefs.getInt("openCount", 0) == 1) {
                    findNavController().navigate(R.id.action_marketingPremiumFragment_to_languagesFragment)
                } else {
                    findNavController().navigate(R.id.action_marketingPremiumFragment_to_mainFragment)
                }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * The chosen card gets follower_bg and the other two get follower_bg_selected; for example,
     * plan 3 changes follower3 to follower_bg. Any other value, such as -1, leaves all three
     * backgrounds as they are.
     */
    fun updatePlanBackgrounds() {
        when (selectedPlan) {
            1 -> {
                binding.follower1.setBackgroundResource(R.drawable.follower_bg)
                binding.follower2.setBackgroundResource(R.drawable.follower_bg_selected)
                binding.follower3.setBackgroundResource(R.drawable.follower_bg_selected)
            }

            2 -> {
                binding.follower1.setBackgroundResource(R.drawable.follower_bg_selected)
                binding.follower2.setBackgroundResource(R.drawable.follower_bg)
                binding.follower3.setBackgroundResource(R.drawable.follower_bg_selected)
            }

            3 -> {
                binding.follower1.setBackgroundResource(R.drawable.follower_bg_selected)
                binding.follower2.setBackgroundResource(R.drawable.follower_bg_selected)
                binding.follower3.setBackgroundResource(R.drawable.follower_bg)
            }
        }
    }
}
