/*
 * Premium purchase screen. onCreateView restyles the host window and returns the lazily inflated
 * binding. onViewCreated enables interstitial ads, picks the hero image, cycles the stored
 * premiumOpen counter, shows the lifetime price and wires the buttons, back press and
 * BillingManager.listener. navigateToStart and dismiss leave or open the screen through the nav
 * controller. onPurchase starts the "life_time" purchase, and showPromoDialog shows an animated,
 * non-cancelable dialog.
 */
package com.gardarel.flightdetector.ui.premium

import app.ads.InterstitialAdManager
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import billing.ArDialogBinding
import bindings.ShoppingPremiumBinding
import bindings.SingleItemBinding
import app.flight.coroutines.ClickDispatcher
import app.flight.coroutines.FragmentBackCallback2
import com.gardarel.flightdetector.R
import common.isDarkMode
import common.navigateSafely
import common.setDebouncedClickListener
import common.setPremiumOpen
import common.sharedPreferences
import app.premium.fragments.HiltFragmentBase
import listeners.FragmentActionListener
import app.press.ButtonScaler
import purchase.BillingManager

class ShoppingPremium : HiltFragmentBase() {

    /**
     * Lazy binding (ViewBinding instance initialized on first access)
     */
    val binding: ShoppingPremiumBinding by lazy { ShoppingPremiumBinding.inflate(layoutInflater) }

    /**
     * If the top entry is neither shopping_premium nor premium_frag, it navigates to
     * shopping_premium and returns. Otherwise it pops, for example when premium_frag is on top.
     * Any exception from the nav controller is caught and ignored, so callers never see a failure.
     */
    fun navigateToStart() {
        try {
            val destId = R.id.shopping_premium
            val currentEntry = findNavController().currentBackStackEntry
            // Pop when the shopping or premium screen is on top, otherwise open the shopping screen
            if (currentEntry?.destination?.id != R.id.shopping_premium) {
                val topEntry = findNavController().currentBackStackEntry
                if (topEntry?.destination?.id != R.id.premium_frag) {
                    navigateSafely(destId)
                    return
                }
            }
            findNavController().popBackStack()
        } catch (e: Exception) {
        }
    }

    fun dismiss() = navigateToStart()

    /** Buys the lifetime product, as the purchase button does. */
    fun onPurchase() {
        // Does nothing when the fragment is not attached to an activity.
        val activity = activity ?: return
        ArDialogBinding.launchPurchase(ArDialogBinding(activity), activity, "life_time")
    }

    fun showPromoDialog() {
        val binding = SingleItemBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setView(binding.root)
            .create()

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches cannot close the dialog; only the two buttons below do.
        dialog.setCancelable(false)
        dialog.show()

        binding.card.apply {
            // The card starts enlarged by half and fully transparent, then shrinks to normal size
            // and fades in over 500 ms.
            scaleX = 1.5f
            scaleY = 1.5f
            alpha = 0f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(500)
                .start()
        }

        binding.dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        // Both buttons only dismiss the dialog.
        binding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activity?.let { hostActivity ->
            val window = hostActivity.window
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The light navigation-bar flag exists from API 26, so older devices get only the
                // layout-fullscreen flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                }
                statusBarColor = Color.TRANSPARENT
                navigationBarColor =
                    ResourcesCompat.getColor(hostActivity.resources, R.color.color_background_neuroface, null)
            }
        }
        // The lazy binding is created once per fragment instance, so every onCreateView returns
        // the same root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets a flag on the shared InterstitialAdManager, which is not scoped to this fragment.
        InterstitialAdManager.adsEnabled = true
        if (activity != null) {
            if (isDarkMode(requireActivity())) {
                binding.heroImage.setImageResource(R.drawable.premium_hero_img_dark)
            }
        }
        logScreenView("shopping_premium_fragment")
        val prefs = sharedPreferences
        // With a default of 1, the stored value moves 1→2→3 and then back to 1. Any value of 3 or
        // more resets to 1.
        var premiumCounter = prefs.getInt("premiumOpen", 1)
        if (premiumCounter >= 3) {
            setPremiumOpen(1)
        } else {
            setPremiumOpen(premiumCounter + 1)
        }
        // OR-ing keeps the existing paint flags and adds the underline.
        binding.termsText.paintFlags = binding.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        try {
            val productName = "life_time"
            // A null product or a null price falls back to the literal string. An exception leaves
            // priceText as inflated.
            val lifeTimeProduct =
                ArDialogBinding(requireActivity()).getProductInfo(productName)?.price
                    ?: "50.99$"
            binding.priceText.text = lifeTimeProduct
        } catch (e: Exception) {
        }

        // All three listeners ignore taps repeated within 500 ms.
        binding.restoreButton.setDebouncedClickListener(500L) {
        }
        binding.closeButton.setDebouncedClickListener(500L) {
            navigateToStart()
        }
        binding.termsText.setDebouncedClickListener(500L) {
            // do nothing
        }
        val purchaseScaler = ButtonScaler.attach(binding.purchaseButton)
        // The purchase button's scaler is set to 0.95f, and its click is routed to ClickDispatcher
        // with tag 4.
        purchaseScaler.scale = 0.95f
        purchaseScaler.setOnClickListener(ClickDispatcher(this, 4))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, FragmentBackCallback2(this, 12)
        )
        requireActivity().createDeviceProtectedStorageContext().getSharedPreferences(
            "billing_preferences", Context.MODE_PRIVATE
        )
        // A single static listener slot, so the fragment that most recently ran onViewCreated
        // receives billing events.
        BillingManager.listener = FragmentActionListener(this, 17)
    }
}
