/*
 * Shows a paywall that offers six day-length products, lets the user pick one and starts its
 * purchase through BillingHelper. onCreateView styles the window's system bars and returns the
 * root of a lazily inflated binding. onViewCreated then fills the six price labels, wires the
 * back, continue, restore, plan and buy controls, and registers back-press and purchase listeners.
 * The mutable selectedPlan field (1 to 6) is shared by three parts: the plan-card listeners write
 * it, updateSelectedPlan restyles the cards to match it, and the buy listener maps it to a product
 * id. Leaving by the back arrow goes through goToMainScreen, which either pops the back stack or
 * navigates to the main screen.
 */
package com.gardarel.flightdetector.ui.premium

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import animation.PressScale
import billing.BillingHelper
import com.obbetor.iap.billing.model.ProductPriceInfo
import databinding.FragmentPremiumDailyBinding
import flymat.live.flight.tracker.radar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paywall.BackPressedCallback
import paywall.BaseFragment
import paywall.PurchaseListener
import utils.DebouncedClickListener
import utils.NavUtils
import utils.ThemeUtils

/**
 * Plan choice lives only in the private selectedPlan of this instance and savedInstanceState is
 * never read, so a recreated fragment starts again at plan 1; asLoadAndNavigate used by the
 * continue link comes from BaseFragment.
 */
class PremiumDaily : BaseFragment() {
    companion object {
        /**
         * Declared as an extension inside the companion, so it can only be called on a
         * PremiumDaily receiver, as the back-arrow listener does; it picks between popping and
         * navigating from the entry just below this screen on the back stack.
         */
        fun PremiumDaily.goToMainScreen() {
            // If there is no previous entry, both safe-call chains yield null, neither id matches
            // and the else branch runs; if the previous entry is mainFragment or
            // flightDetailFragment, popping returns to that existing screen instead of stacking a
            // new copy on top.
            if (findNavController().previousBackStackEntry?.destination?.id == R.id.mainFragment || findNavController().previousBackStackEntry?.destination?.id == R.id.flightDetailFragment) {
                findNavController().popBackStack()
            } else {
                // Reached when this screen was opened from anywhere else, or was the first
                // destination, so mainFragment is opened through NavUtils instead of by popping.
                NavUtils.navigate(
                    this,
                    R.id.mainFragment
                )
            }
        }
    }

    /**
     * Inflated once per fragment instance on first access, with no parent; onCreateView returns
     * its root, and onViewCreated and updateSelectedPlan all work on this same binding object.
     */
    private val binding by lazy { FragmentPremiumDailyBinding.inflate(layoutInflater) }
    /**
     * Starts at 1, which matches the "1 day" subtitle set in onViewCreated and the product the buy
     * button falls back to for any value outside 1 to 6.
     */
    private var selectedPlan = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activity?.apply {
            activity?.let { activity ->
                activity.window.apply {
                    // Per the Android window API, a custom statusBarColor only takes effect when
                    // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                    // set, so these two calls must come before the colour assignments below.
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // The assignment replaces every earlier system UI flag rather than adding to
                    // it; SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older
                    // devices get just the full-screen layout flag and keep default-coloured bar
                    // icons.
                    decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                    // Together with LAYOUT_FULLSCREEN this lets the screen content show through
                    // behind the status bar.
                    statusBarColor = Color.TRANSPARENT
                    // A null theme means the colour resource is resolved without theme attributes;
                    // the navigation bar is painted with the app's background colour.
                    navigationBarColor = ResourcesCompat.getColor(
                        activity.resources, R.color.backgroundColor, null
                    )
                }
            }
        }
        // The window styling above runs on every onCreateView, each time the view is created.
        return binding.root
    }

    override fun onResume() {

        super.onResume()
        // Runs on the main dispatcher each time the fragment resumes, so purchases are synced
        // again after returning from the purchase flow or from the background; the coroutine uses
        // a fresh scope created on the spot.
        CoroutineScope(Dispatchers.Main).launch {
            BillingHelper(requireActivity()).syncPurchases()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            // Only the dark theme swaps the image; in the light theme the image set in the layout
            // is kept.
            if (ThemeUtils.isDark(it)) {
                binding.img.setImageResource(R.drawable.premium_map_img_dark)
            }
        }
        // ORing keeps the label's existing paint flags and only adds underlining.
        binding.tvContinueAds.paintFlags = binding.tvContinueAds.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // One variable is reused for all six product lookups below; each lookup overwrites it
        // before it is read.
        var priceInfo: ProductPriceInfo?


        binding.tvSub.text = getString(R.string.youvepicked_day_full, 1)

        // The six lookups run in order inside one try, so an exception from any lookup skips the
        // remaining ones and those later price labels keep the text the layout gave them.
        try {
            priceInfo =
                BillingHelper(requireActivity()).getProductPriceInfo("1_day_offer")
            // A non-null result shows its price string; a null result shows the hard-coded
            // fallback text, so each label always gets some price text unless an exception
            // intervenes.
            if (priceInfo != null) {
                val price = priceInfo.price
                binding.view1Price.text = price
            } else {
                binding.view1Price.text = "1.99$"

            }
            // Same pattern for the second card; card N is looked up under "N_day_offer", the same
            // ids the buy button maps selectedPlan to.
            priceInfo =
                BillingHelper(requireActivity()).getProductPriceInfo("2_day_offer")
            if (priceInfo != null) {
                val price = priceInfo.price
                binding.view2Price.text = price
            } else {
                binding.view2Price.text = "2.99$"
            }
            priceInfo =
                BillingHelper(requireActivity()).getProductPriceInfo("3_day_offer")
            if (priceInfo != null) {
                val price = priceInfo.price
                binding.view3Price.text = price
            } else {
                binding.view3Price.text = "3.99$"
            }
            priceInfo =
                BillingHelper(requireActivity()).getProductPriceInfo("4_day_offer")
            if (priceInfo != null) {
                val price = priceInfo.price
                binding.view4Price.text = price
            } else {
                binding.view4Price.text = "4.99$"
            }
            priceInfo =
                BillingHelper(requireActivity()).getProductPriceInfo("5_day_offer")
            if (priceInfo != null) {
                val price = priceInfo.price
                binding.view5Price.text = price
            } else {
                binding.view5Price.text = "5.99$"
            }
            priceInfo =
                BillingHelper(requireActivity()).getProductPriceInfo("6_day_offer")
            if (priceInfo != null) {
                val price = priceInfo.price
                binding.view6Price.text = price
            } else {
                binding.view6Price.text = "6.99$"
            }
        } catch (exc: Exception) {
        }

        // The listener is wrapped with the value 500 and calls the companion extension, so the
        // back arrow takes the pop-or-navigate path described on goToMainScreen.
        binding.ivBack.setOnClickListener(DebouncedClickListener(500) {
            goToMainScreen()
        })

        // Unlike the back arrow, this link goes through the BaseFragment helper with mainFragment
        // and premiumDaily ids, so the back-stack check in goToMainScreen does not apply here.
        binding.tvContinueAds.setOnClickListener(DebouncedClickListener(500) {
            asLoadAndNavigate(null, R.id.mainFragment, R.id.premiumDaily, isOnlyOnceClick = false)
        })

        // Restore builds a new BillingHelper from the context rather than the activity and asks it
        // for purchases; any result comes back through BillingHelper's own callbacks, not through
        // this listener.
        binding.restoreTv.setOnClickListener(DebouncedClickListener(500) {
            BillingHelper(requireContext()).getPurchases()
        })



        // press-scale animation and selection for each plan card
        PressScale.of(binding.view1).apply {
            scale = 0.95f
            // Each of the six card listeners follows this pattern with its own number, 1 to 6.
            setListener {
                // Tapping the card that is already selected does nothing, so updateSelectedPlan
                // runs only when the choice actually changes.
                if (selectedPlan != 1) {
                    selectedPlan = 1
                    updateSelectedPlan()
                }
            }
        }

        PressScale.of(binding.view2).apply {
            scale = 0.95f
            setListener {
                if (selectedPlan != 2) {
                    selectedPlan = 2
                    updateSelectedPlan()
                }
            }
        }

        PressScale.of(binding.view3).apply {
            scale = 0.95f
            setListener {
                if (selectedPlan != 3) {
                    selectedPlan = 3
                    updateSelectedPlan()
                }
            }
        }

        PressScale.of(binding.view4).apply {
            scale = 0.95f
            setListener {
                if (selectedPlan != 4) {
                    selectedPlan = 4
                    updateSelectedPlan()
                }
            }
        }

        PressScale.of(binding.view5).apply {
            scale = 0.95f
            setListener {
                if (selectedPlan != 5) {
                    selectedPlan = 5
                    updateSelectedPlan()
                }
            }
        }

        PressScale.of(binding.view6).apply {
            scale = 0.95f
            setListener {
                if (selectedPlan != 6) {
                    selectedPlan = 6
                    updateSelectedPlan()
                }
            }
        }

        // press-scale animation for the buy button, starts the purchase of the selected plan
        PressScale.of(binding.buyBtnLayout).apply {
            scale = 0.95f
            // The buy action reads selectedPlan at tap time, so it always buys whatever card was
            // last chosen.
            setListener {
                requireActivity().let {
                    // The plan number maps straight into the product id, for example selectedPlan
                    // 4 gives "4_day_offer"; any value outside 1 to 6 falls back to "1_day_offer".
                    val productId = when (selectedPlan) {
                        1 -> "1_day_offer"
                        2 -> "2_day_offer"
                        3 -> "3_day_offer"
                        4 -> "4_day_offer"
                        5 -> "5_day_offer"
                        6 -> "6_day_offer"
                        else -> "1_day_offer"
                    }
                    // The activity is passed both to build the helper and to the purchase call;
                    // the outcome is reported to the PurchaseListener registered at the end of
                    // onViewCreated.
                    BillingHelper(requireActivity()).purchase(requireActivity(), productId)
                }

            }
        }

        // Bound to viewLifecycleOwner, so the dispatcher removes this back-press callback when the
        // view is destroyed and a later view gets its own.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this)
        )
        BillingHelper(requireContext())
        // purchaseListener is set on the BillingHelper class rather than on an instance, so it is
        // shared by all the helpers created above and replaces whatever listener was there before.
        BillingHelper.purchaseListener = PurchaseListener(this)

    }

    /**
     * Rewrites the subtitle, the card backgrounds and the price badge colours from selectedPlan
     * alone, so the screen ends up in the same state whatever the previous selection was.
     */
    private fun updateSelectedPlan() {
        // There is no else branch: a value outside 1 to 6 leaves the screen unchanged.
        when (selectedPlan) {
            1 -> {
                // The plan number is passed as the format argument of youvepicked_day_full, so
                // plan 1 fills the string with 1.
                binding.tvSub.text = getString(R.string.youvepicked_day_full, 1)

                // The chosen card gets border_premium_selected and all five others get
                // round_border_lang, so exactly one card looks selected.
                binding.view1.setBackgroundResource(R.drawable.border_premium_selected)
                binding.view2.setBackgroundResource(R.drawable.round_border_lang)
                binding.view3.setBackgroundResource(R.drawable.round_border_lang)
                binding.view4.setBackgroundResource(R.drawable.round_border_lang)
                binding.view5.setBackgroundResource(R.drawable.round_border_lang)
                binding.view6.setBackgroundResource(R.drawable.round_border_lang)
                // The chosen card's price badge gets white text on a buttonColor tint, while every
                // other badge gets green text on a price_bg tint.
                binding.view1Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.view1Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.buttonColor)
                binding.view2Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view2Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view3Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view3Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view4Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view4Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view5Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view5Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view6Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view6Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)

            }

            // Same styling as branch 1, with card 2 and its price badge marked as chosen and card
            // 1 set back to the unselected look.
            2 -> {
                binding.tvSub.text = getString(R.string.youvepicked_day_full, 2)

                binding.view1.setBackgroundResource(R.drawable.round_border_lang)
                binding.view2.setBackgroundResource(R.drawable.border_premium_selected)
                binding.view3.setBackgroundResource(R.drawable.round_border_lang)
                binding.view4.setBackgroundResource(R.drawable.round_border_lang)
                binding.view5.setBackgroundResource(R.drawable.round_border_lang)
                binding.view6.setBackgroundResource(R.drawable.round_border_lang)

                binding.view1Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view1Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view2Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.view2Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.buttonColor)

                binding.view3Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view3Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view4Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view4Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view5Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view5Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view6Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view6Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
            }

            // Card 3 is the chosen one here; cards 1, 2 and 4 to 6 get the unselected border and
            // green badges.
            3 -> {
                binding.tvSub.text = getString(R.string.youvepicked_day_full, 3)

                binding.view1.setBackgroundResource(R.drawable.round_border_lang)
                binding.view2.setBackgroundResource(R.drawable.round_border_lang)
                binding.view3.setBackgroundResource(R.drawable.border_premium_selected)
                binding.view4.setBackgroundResource(R.drawable.round_border_lang)
                binding.view5.setBackgroundResource(R.drawable.round_border_lang)
                binding.view6.setBackgroundResource(R.drawable.round_border_lang)
                binding.view1Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view1Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view2Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view2Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view3Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.view3Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.buttonColor)
                binding.view4Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view4Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view5Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view5Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view6Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view6Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
            }

            // Card 4 is the chosen one here; the subtitle gets 4 as its format argument.
            4 -> {
                binding.tvSub.text = getString(R.string.youvepicked_day_full, 4)

                binding.view1.setBackgroundResource(R.drawable.round_border_lang)
                binding.view2.setBackgroundResource(R.drawable.round_border_lang)
                binding.view3.setBackgroundResource(R.drawable.round_border_lang)
                binding.view4.setBackgroundResource(R.drawable.border_premium_selected)
                binding.view5.setBackgroundResource(R.drawable.round_border_lang)
                binding.view6.setBackgroundResource(R.drawable.round_border_lang)

                binding.view1Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view1Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view2Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view2Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view3Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view3Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view4Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.view4Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.buttonColor)
                binding.view5Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view5Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view6Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view6Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
            }

            // Card 5 is the chosen one here; every other card is reset, so a previous choice of
            // any card is cleared.
            5 -> {
                binding.tvSub.text = getString(R.string.youvepicked_day_full, 5)

                binding.view1.setBackgroundResource(R.drawable.round_border_lang)
                binding.view2.setBackgroundResource(R.drawable.round_border_lang)
                binding.view3.setBackgroundResource(R.drawable.round_border_lang)
                binding.view4.setBackgroundResource(R.drawable.round_border_lang)
                binding.view5.setBackgroundResource(R.drawable.border_premium_selected)
                binding.view6.setBackgroundResource(R.drawable.round_border_lang)

                binding.view1Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view1Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view2Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view2Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view3Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view3Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view4Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view4Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view5Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.view5Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.buttonColor)
                binding.view6Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view6Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
            }

            // Card 6, the last plan, is the chosen one here; it matches "6_day_offer" in the buy
            // mapping.
            6 -> {
                binding.tvSub.text = getString(R.string.youvepicked_day_full, 6)

                binding.view1.setBackgroundResource(R.drawable.round_border_lang)
                binding.view2.setBackgroundResource(R.drawable.round_border_lang)
                binding.view3.setBackgroundResource(R.drawable.round_border_lang)
                binding.view4.setBackgroundResource(R.drawable.round_border_lang)
                binding.view5.setBackgroundResource(R.drawable.round_border_lang)
                binding.view6.setBackgroundResource(R.drawable.border_premium_selected)
                binding.view1Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view1Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view2Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view2Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view3Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view3Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view4Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view4Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                binding.view5Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                binding.view5Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.price_bg)
                // Only card 6's badge switches to white on buttonColor in this branch; the five
                // badges above were set to green on price_bg.
                binding.view6Price.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.view6Price.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.buttonColor)
            }
        }
    }
}
