/*
 * Builds a subscription paywall screen. It inflates a view binding, draws the window edge to edge,
 * fills a benefits list, shows prices for three plans in two parallel sets of cards, and starts a
 * purchase for the selected plan. The selectedPlan field is shared by every card click handler,
 * highlightSelectedPlan and the continue button, so the highlighted cards and the purchased
 * product come from one value. The "key" argument, read at the end of onViewCreated, picks an
 * analytics event and, for some sources, a header image, description and badge. The binding is
 * assigned in onCreateView, so onViewCreated and highlightSelectedPlan must run after it.
 */
package com.gardarel.flightdetector.ui.premium

import app.flights.ui.BenefitsAdapter
import app.ads.InterstitialAdManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.flightmap.BackNavigable
import base.gone
import base.setBackListener
import base.setDebouncedClickListener
import base.visible
import billing.BillingManager
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.PremiumModel
import databinding.FragmentPremiumBinding
import dialogs.ArDialogBinding
import iap.BillingPrices
import app.premium.fragments.PremiumFragmentAction
import app.premium.fragments.PremiumRecreateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.PremiumBillingListener
import app.press.ButtonScaler

class PremiumFragment : BackNavigable() {

    /**
     * Plan index 1, 2 or 3, starting at 1 so the first plan is highlighted and bought by default.
     * Any other value leaves every card unchecked in highlightSelectedPlan, and the purchase falls
     * back to "weekly".
     */
    private var selectedPlan = 1
    private var _binding: FragmentPremiumBinding? = null
    /**
     * Non-null view of _binding; throws NullPointerException if read while _binding is null, such
     * as before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    @JvmField
    var source: String? = null
    /** The "key" the screen was opened with (read by the purchase listener). */
    val openedFrom: String? get() = source

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // With no attached activity the window styling is skipped, but the inflated view is still
        // returned.
        val activity = activity
        if (activity != null) {
            val w = activity.window
            // Translucent status is cleared and system bar background drawing enabled; without
            // both, the statusBarColor and navigationBarColor set below would not be applied.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so the light-bar flags
            // are set together only from O up. Older versions get only the fullscreen layout flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                w.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // With LAYOUT_FULLSCREEN the content is laid out under the status bar, which this
            // transparent color lets show through.
            w.statusBarColor = Color.TRANSPARENT
            w.navigationBarColor = ResourcesCompat.getColor(activity.resources, R.color.windowBackground, null)
        }

        return rootView
    }

    /**
     * Resets all six cards (main and Alt) to the default stroke color and unchecked icon, then
     * marks only the pair matching selectedPlan with the accent color and checked icon. For
     * example, selectedPlan = 2 marks planTwoCard and planTwoCardAlt. Resetting first is what
     * clears the previous choice. Does nothing when the fragment has no activity.
     */
    fun highlightSelectedPlan() {
        activity?.let { activity ->
            val accentColor = ContextCompat.getColor(activity, R.color.accentColor)
            val defaultColor = ContextCompat.getColor(activity, R.color.currentLocationBtnBgColor)

            binding.planOneCard.strokeColor = defaultColor
            binding.planTwoCard.strokeColor = defaultColor
            binding.planThreeCard.strokeColor = defaultColor

            binding.planOneCardAlt.strokeColor = defaultColor
            binding.planTwoCardAlt.strokeColor = defaultColor
            binding.planThreeCardAlt.strokeColor = defaultColor

            // Width is the same for every card, so selection is shown only by stroke color and
            // check icon.
            binding.planOneCard.strokeWidth = 4
            binding.planTwoCard.strokeWidth = 4
            binding.planThreeCard.strokeWidth = 4

            binding.planOneCardAlt.strokeWidth = 4
            binding.planTwoCardAlt.strokeWidth = 4
            binding.planThreeCardAlt.strokeWidth = 4


            binding.planOneCheck.setImageResource(R.drawable.img_unchecked)
            binding.planTwoCheck.setImageResource(R.drawable.img_unchecked)
            binding.planThreeCheck.setImageResource(R.drawable.img_unchecked)


            binding.planOneCheckAlt.setImageResource(R.drawable.img_unchecked)
            binding.planTwoCheckAlt.setImageResource(R.drawable.img_unchecked)
            binding.planThreeCheckAlt.setImageResource(R.drawable.img_unchecked)

            // Values outside 1..3 match no branch, so every card stays in the reset state.
            when (selectedPlan) {
                1 -> {
                    binding.planOneCard.strokeColor = accentColor
                    binding.planOneCardAlt.strokeColor = accentColor
                    binding.planOneCheck.setImageResource(R.drawable.img_checked)


                    binding.planOneCheckAlt.setImageResource(R.drawable.img_checked)
                }

                2 -> {
                    binding.planTwoCard.strokeColor = accentColor
                    binding.planTwoCardAlt.strokeColor = accentColor
                    binding.planTwoCheck.setImageResource(R.drawable.img_checked)

                    binding.planTwoCheckAlt.setImageResource(R.drawable.img_checked)
                }

                3 -> {
                    binding.planThreeCard.strokeColor = accentColor
                    binding.planThreeCardAlt.strokeColor = accentColor

                    binding.planThreeCheck.setImageResource(R.drawable.img_checked)

                    binding.planThreeCheckAlt.setImageResource(R.drawable.img_checked)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list, colors, prices, click handlers and billing setup run only while an activity is
        // attached; the source handling after this block runs either way.
        activity?.let { activity ->

            val list = listOf(
                PremiumModel(
                    activity.getString(R.string.intro_airport_info_desc),
                    R.drawable.ic_bullet_1,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.intro_airport_map),
                    R.drawable.ic_bullet_1,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.airline_dialog_about),
                    R.drawable.ic_bullet_1,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.aviation_expert),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.cockpit_view),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.flight_data),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.intro_flight_tracker_desc),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.pilot_assistant),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.intro_airspace_desc),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.track_history_flights),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.premium_benefit_no_ads),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
                PremiumModel(
                    activity.getString(R.string.premium_benefit_more_ft),
                    R.drawable.ic_bullet_2,
                    R.drawable.ic_bullet_1
                ),
            )

            // The twelve benefits are shown in list order. The first three use ic_bullet_1 for
            // both drawables; the other nine use ic_bullet_2 for the first.
            val adapter = BenefitsAdapter(list, 1)

            binding.benefitsList.apply {
                layoutManager = LinearLayoutManager(activity)
                this.adapter = adapter
            }

            // Launched on lifecycleScope, so it is cancelled when the fragment's lifecycle is
            // destroyed. The cast lets the object run as a suspend block inside this coroutine's
            // scope.
            lifecycleScope.launch(Dispatchers.Main) {
                (PremiumRecreateCoroutine(this@PremiumFragment, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }

            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
            }

            // Sets a flag on InterstitialAdManager each time this screen builds its view. The flag
            // is shared beyond this fragment.
            InterstitialAdManager.adsEnabled = true

            // Sets the selected state only on the three main cards; the Alt cards are left as they
            // are. The visible highlight comes from highlightSelectedPlan.
            binding.planOneCard.isSelected = true
            binding.planTwoCard.isSelected = true
            binding.planThreeCard.isSelected = true

            // The billing preferences are opened before each price lookup
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
            // Each price falls back to a fixed string when getProductPrice returns null or its
            // price is null. The Alt cards repeat the same three ids, so both card sets show
            // identical prices. The ids match those mapped at purchase time.
            val priceWeekly = BillingPrices.getProductPrice("weekly", null)?.price ?: "$5.99"
            binding.weeklyPrice.text = priceWeekly
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
            val priceMonthly = BillingPrices.getProductPrice("monthly-ft", null)?.price ?: "$10.99"
            binding.monthlyPrice.text = priceMonthly
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
            val priceYearly = BillingPrices.getProductPrice("yearly", null)?.price ?: "$30.99"
            binding.yearlyPrice.text = priceYearly
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
            val priceWeeklyAlt = BillingPrices.getProductPrice("weekly", null)?.price ?: "$5.99"
            binding.weeklyPriceAlt.text = priceWeeklyAlt
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
            val priceMonthlyAlt = BillingPrices.getProductPrice("monthly-ft", null)?.price ?: "$10.99"
            binding.monthlyPriceAlt.text = priceMonthlyAlt
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
            val priceYearlyAlt = BillingPrices.getProductPrice("yearly", null)?.price ?: "$30.99"
            binding.yearlyPriceAlt.text = priceYearlyAlt

            // Runs after the prices are set so plan 1 is outlined before any tap.
            highlightSelectedPlan()


            // Closing goes through the back-press dispatcher, the same path as a system back
            // press, then logs the cross click for the screen's source; "Continue with ads" does
            // the same with its own event. The 500 ms debounce drops repeated taps.
            binding.closeButton.setDebouncedClickListener(500) {
                PremiumFragmentAction(this, 0).invoke()
            }

            binding.linkText.setDebouncedClickListener(500) {
                PremiumFragmentAction(this, 1).invoke()
            }


            // OR-ing the flag adds an underline and keeps the paint flags already set.
            binding.linkText.paintFlags = binding.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // A main card and its Alt card set the same index, so tapping either one selects the
            // plan in both sets. These listeners have no debounce; repeated taps repaint the same
            // state.
            binding.planOneCard.setOnClickListener {
                selectedPlan = 1
                highlightSelectedPlan()
            }

            binding.planTwoCard.setOnClickListener {
                selectedPlan = 2
                highlightSelectedPlan()
            }

            binding.planThreeCard.setOnClickListener {
                selectedPlan = 3
                highlightSelectedPlan()
            }

            binding.planOneCardAlt.setOnClickListener {
                selectedPlan = 1
                highlightSelectedPlan()
            }

            binding.planTwoCardAlt.setOnClickListener {
                selectedPlan = 2
                highlightSelectedPlan()
            }

            binding.planThreeCardAlt.setOnClickListener {
                selectedPlan = 3
                highlightSelectedPlan()
            }


            val scaler = ButtonScaler.of(binding.continueButton)
            scaler.scale = 0.95f
            scaler.setOnClick {
                // selectedPlan is read when the button is tapped, not when the handler is set.
                // Mapping: 2 gives "monthly-ft", 3 gives "yearly", and 1 or any other value gives
                // "weekly".
                val productId = when (selectedPlan) {
                    2 -> "monthly-ft"
                    3 -> "yearly"
                    else -> "weekly"
                }
                BillingManager.purchase(activity, productId)
            }

            val dialog = ArDialogBinding(activity)
            // The listener is kept on BillingManager, which is shared, and holds this fragment and
            // activity. It is assigned before any tap can start a purchase, so results from this
            // screen reach it.
            BillingManager.listener = PremiumBillingListener(this, activity)
            dialog.show()
        }

        // Assigned after the billing listener is attached. Because openedFrom returns this field,
        // results read after this point see the source. It is null when there are no arguments or
        // no "key"; then the block below is skipped, no event is logged and the layout's header
        // stays.
        source = arguments?.getString("key")

        source?.let {
            // Sources fall into groups. Map-scan and spot-plan share the sp event, ic_switch_7 and
            // the map description. Both ticket sources share the st event and the ticket
            // description. Aviation expert and pilot assistant only log fb. Any other non-null key
            // takes the else branch, the only branch that hides featureBadge; the branches that
            // change the header show it.
            when (it) {
                "fromMapScanPlan" -> {
                    logEvent("sp_prem_created")
                    binding.headerImage.setImageResource(R.drawable.ic_switch_7)
                    // The string resource is parsed as HTML so its markup renders as styled text.
                    binding.descriptionText.text = Html.fromHtml(getString(R.string.scan_a_map_benefit_airport_pin),Html.FROM_HTML_MODE_LEGACY)
                    binding.featureBadge.visible()
                }

                "fromMapScanTicket" -> {
                    logEvent("st_prem_created")
                    binding.headerImage.setImageResource(R.drawable.ic_switch_10)
                    binding.descriptionText.text = Html.fromHtml(getString(R.string.scan_a_ticket_benefit_head),Html.FROM_HTML_MODE_LEGACY)
                    binding.featureBadge.visible()
                }

                "fromScanTicket" -> {
                    logEvent("st_prem_created")
                    binding.headerImage.setImageResource(R.drawable.ic_switch_10)
                    binding.descriptionText.text = Html.fromHtml(getString(R.string.scan_a_ticket_benefit_head),Html.FROM_HTML_MODE_LEGACY)
                    binding.featureBadge.visible()
                }

                "fromAviationExpert" -> {
                    logEvent("fb_prem_created")
                }

                "fromPilotAssistant" -> {
                    logEvent("fb_prem_created")
                }

                "fromCockpitView" -> {
                    logEvent("cp_prem_created")
                    binding.headerImage.setImageResource(R.drawable.ic_switch_6)
                    binding.descriptionText.text = Html.fromHtml(getString(R.string.aviation_expert_cockpit_view_airport_pin),Html.FROM_HTML_MODE_LEGACY)
                    binding.featureBadge.visible()
                }

                "fromSpotPlan" -> {
                    logEvent("sp_prem_created")
                    binding.headerImage.setImageResource(R.drawable.ic_switch_7)
                    binding.descriptionText.text = Html.fromHtml(getString(R.string.scan_a_map_benefit_airport_pin),Html.FROM_HTML_MODE_LEGACY)
                    binding.featureBadge.visible()
                }

                "fromSearchFragmentCard" -> {
                    logEvent("home_prem_created")
                }

                "fromMoreFragmentCard" -> {
                    // No event and no header change for this source
                }

                "fromOnboardingParent" -> {
                    logEvent("ob_prem_created")
                }

                else -> {
                    logEvent("common_prem_created")
                    binding.headerImage.setImageResource(R.drawable.ic_switch_2)
                    // Unlike the other branches, the static description is set as plain text
                    // without HTML parsing.
                    binding.descriptionText.text = getString(R.string.premium_fragment_description_static)
                    binding.featureBadge.gone()
                }
            }
        }

        // Back handling pops this destination from the navigation back stack. popBackStack returns
        // false and changes nothing when there is no entry to pop.
        setBackListener {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
        }
    }
}
