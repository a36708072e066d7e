/*
 * Hosts the app's main screen. It builds a view holder from fragment_main by looking up each
 * required child view, puts five tab fragments into its child fragment manager and swaps between
 * them with hide/show transactions, changing the header icons and texts to suit the visible tab. A
 * native ad strip is filled by populateAd, which either renders an already loaded NativeAd through
 * findAdView or starts an AdLoader whose result goes to CallbackRunner. The root view is kept in
 * rootLayout and reused, and the tab setup in onViewCreated runs only when onCreateView has just
 * inflated it; currentFragment is first set there, so switchFragment and getCurrentFragment depend
 * on that order. Process-wide flags in the companion object limit some setup to the first
 * creation, and the screen also asks once per instance for the notification permission and may
 * show a rating dialog.
 */
package com.gardarel.flightdetector.ui

import app.ads.InterstitialAdManager
import compat.ViewInsets
import databinding.CardBinding
import insets.InsetsListener
import app.nativead.NativeAdManager
import app.press.ButtonScaler
import app.providers.ActionHandler
import app.providers.DispatchSupplier
import app.flight.coroutines.CallbackRunner
import app.flight.coroutines.ClickActionListener
import app.flight.coroutines.DialogDismissListener2
import app.flight.coroutines.FragmentBackCallback2
import app.flight.coroutines.HomeFragment
import app.flight.coroutines.InfoFragment2
import app.flight.coroutines.LanguageSelectCallback
import utils.hideView
import utils.isDarkMode
import utils.setViewVisible
import utils.showView
import screens.LongClickListener
import screens.MainClickListener
import app.flight.coroutines.MainFragmentBase
import app.flight.coroutines.MainFragmentCallback
import app.flight.coroutines.NativeAdListener
import app.flight.coroutines.NearbyFragment
import app.flight.coroutines.ValueSupplier
import app.flight.coroutines.MainActionDispatcher
import app.flight.coroutines.RecreateActivityJob
import app.flight.coroutines.RecreateArgumentJob
import app.flightmap.AppConfig
import views.ListUtils
import app.flights.vm.BackStackViewModel

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.PremiumPrefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragment : MainFragmentBase() {
    /**
     * Filled by hand in onCreateView from views found in fragment_main; every later use in this
     * class casts its fields to concrete view types, so it must be assigned before onViewCreated
     * or any tab switch runs.
     */
    lateinit var binding: CardBinding
    /**
     * Tab fragment now on screen; first set in onViewCreated to searchFragment and afterwards by
     * switchFragment, which hides it before showing the next one.
     */
    private lateinit var currentFragment: Fragment
    private lateinit var onBackPressedCallback: FragmentBackCallback2
    /**
     * Root view inflated once per fragment instance; while it is non-null, onCreateView returns
     * this same view instead of inflating again.
     */
    private var rootLayout: ConstraintLayout? = null
    /**
     * True only when the last onCreateView call inflated a new root; onViewCreated uses it to run
     * tab and listener setup once per inflated view.
     */
    private var bindingInflated = false
    /**
     * Cached native ad; when set, populateAd renders it directly instead of loading a new one, and
     * findAdView hides the ad strip when it is null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Read by switchFragment and onViewCreated: on non-map tabs the ad strip is shown only when
     * this is non-null, together with the first-launch and not-onboarded conditions.
     */
    var adView: AdView? = null
    /**
     * Makes onResume ask for the notification permission at most once for this fragment instance.
     */
    private var permissionRequested = false
    private var adRequested = false

    /**
     * The five tabs are created with the fragment and reused across view recreations;
     * switchFragment tells the active tab apart by comparing against these instances.
     */
    val mapFragment = MapFragment()
    val listFragment = NearbyFragment()
    val searchFragment = SearchFragment()
    val tripsFragment = HomeFragment()
    val settingsFragment = InfoFragment2()


    /**
     * Handler on the main looper, exposed read-only through handler so work can be posted to the
     * UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    val handler get() = mainHandler
    /** Back was pressed once on the map tab (premium users); a second press within 6 s leaves the app. */
    var isBackPressedOnce = false

    /**
     * Scoped to the activity, so back-stack markers added here are visible to other fragments of
     * the same activity.
     */
    private val viewModel by activityViewModels<BackStackViewModel>()


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; the permission results are delivered to
     * MainFragmentCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MainFragmentCallback(this))


     /**
      * Kept in the companion object, so these flags live for the whole process and survive new
      * instances of this fragment.
      */
     companion object{
        // Set by onViewCreated on the first freshly inflated view; afterwards the premium check,
        // ad loading and long-click setup there are skipped for every later instance.
        var initialized: Boolean = false
        var resetRequested: Boolean = false
        var languageUpdated: Boolean = false
    }


    /**
     * Sizes the ad strip and fills it when nativeAd is already loaded; otherwise requests a native
     * ad for the main_native_ad_id unit with AdChoices at the top right and leaves the result to
     * CallbackRunner and NativeAdListener. Both branches cast activity to MainActivity, so any
     * other host activity fails here.
     */
    fun populateAd(activity: FragmentActivity, binding: ConstraintLayout, adContainer: FrameLayout) {
        if (nativeAd != null) {
            val mActivity = activity as MainActivity

            val layoutParams: ViewGroup.LayoutParams = binding.layoutParams
            // The strip height follows AppConfig.nativeAdType: type 3 gives main_ad_height_3 here
            // and main_native_3 in findAdView, while a value outside 1 to 5 keeps the current
            // height and falls back to the main_native_2 layout.
            when (AppConfig.nativeAdType) {
                1 -> {
                    layoutParams.height = mActivity.resources.getDimension(R.dimen.main_ad_height_1).toInt()
                    binding.layoutParams = layoutParams
                }
                2 -> {
                    layoutParams.height = mActivity.resources.getDimension(R.dimen.main_ad_height_2).toInt()
                    binding.layoutParams = layoutParams
                }
                3 -> {
                    layoutParams.height = mActivity.resources.getDimension(R.dimen.main_ad_height_3).toInt()
                    binding.layoutParams = layoutParams

                }
                4 -> {
                    layoutParams.height = mActivity.resources.getDimension(R.dimen.main_ad_height_4).toInt()
                    binding.layoutParams = layoutParams

                }
                5 -> {
                    layoutParams.height = mActivity.resources.getDimension(R.dimen.main_ad_height_5).toInt()
                    binding.layoutParams = layoutParams

                }

            }
            // Height and layout are chosen from the same type value, so for types 1 to 5 the
            // inflated layout matches the strip size.
            findAdView(activity, binding, adContainer, AppConfig.nativeAdType)
        } else {

            val mainActivity = activity as MainActivity
            val adUnitId = activity.getString(R.string.main_native_ad_id)
            val callback = CallbackRunner(this, activity, binding, adContainer, 0)
            val builder = AdLoader
                .Builder(mainActivity, adUnitId)
                .forNativeAd { callback(it) }
                .withAdListener(NativeAdListener(callback, 1))
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
            // Loading is asynchronous, so this method returns before any ad arrives and shows
            // nothing itself.
            builder.loadAd(AdRequest.Builder().build())
        }


    }

    /**
     * Inflates the native ad layout for adType into adContainer, binds each asset view to the
     * fields of nativeAd and registers the ad with setNativeAd. With no cached ad, the strip
     * passed as binding is hidden instead.
     */
    private fun findAdView(activity: FragmentActivity,binding: ConstraintLayout,adContainer: FrameLayout,adType:Int) {

        nativeAd?.let {
            Log.i("nativeADTag", "Ad populated")
            binding.setViewVisible(true)
            adContainer.setViewVisible(true)

            // The placeholder shimmer is hidden once real content is ready; the safe call allows
            // layouts without it.
            val shimmerContainer = binding.findViewById<ShimmerFrameLayout>(R.id.nativeShimmer)
            shimmerContainer?.visibility = View.GONE
            val inflater = LayoutInflater.from(activity)
            // The layout depends on the configured native ad type
            val adView: NativeAdView = when(adType){
                1 ->{
                    // Inflated with a null parent, so the view gets default layout parameters from
                    // adContainer when addView adds it.
                    inflater.inflate(R.layout.main_native_1, null) as NativeAdView
                }
                2 ->{
                    inflater.inflate(R.layout.main_native_2, null) as NativeAdView
                }
                3 ->{
                    inflater.inflate(R.layout.main_native_3, null) as NativeAdView
                }
                4 ->{
                    inflater.inflate(R.layout.main_native_4, null) as NativeAdView
                }
                5 ->{
                    inflater.inflate(R.layout.main_native_5, null) as NativeAdView
                }
                else -> {
                    inflater.inflate(R.layout.main_native_2, null) as NativeAdView
                }

            }
            adContainer.visibility = VISIBLE
            // Removing old children first means repeated calls, such as from retry, replace the
            // previous ad view instead of stacking a second one.
            adContainer.removeAllViews()
            adContainer.addView(adView)

            // Register the view used for each individual asset.
            val mediaView = adView.findViewById<MediaView>(R.id.nativeMedia)
            if (mediaView != null) {
                if (it.mediaContent == null) {
                    // Handle the absence of media content
                    mediaView.visibility = INVISIBLE
                } else {
                    adView.mediaView = mediaView
                }
            }
            adView.headlineView = adView.findViewById(R.id.nativeHeadline)
            adView.bodyView = adView.findViewById(R.id.nativeBody)
            adView.callToActionView = adView.findViewById(R.id.nativeCta)
            adView.iconView = adView.findViewById(R.id.nativeIcon)

            // Check if headlineView is not null before setting the text
            if (adView.headlineView != null) {
                // A missing headline leaves an empty, invisible TextView; a present one is
                // selected so a marquee ellipsize set in the layout can scroll.
                if (it.headline == null) {
                    (adView.headlineView as TextView).text =""
                    adView.headlineView?.visibility = INVISIBLE
                } else {
                    (adView.headlineView as TextView).text = it.headline
                    (adView.headlineView as TextView).isSelected = true
                }
            }


            // Check if bodyView is not null before setting the text
            if (adView.bodyView != null) {
                if (it.body == null) {
                    (adView.bodyView as TextView).text =""
                    adView.bodyView?.visibility = INVISIBLE
                } else {
                    adView.bodyView?.visibility = VISIBLE
                    (adView.bodyView as TextView).text = it.body
                }
            }

            // Check if callToActionView is not null before setting the text
            if (adView.callToActionView != null) {
                // Without a call to action both the button and the nativeCtaImage decoration are
                // hidden; that image is looked up without a null check, so each layout used here
                // needs it or this line throws.
                if (it.callToAction == null) {
                    adView.callToActionView?.visibility = INVISIBLE
                    adView.findViewById<ImageFilterView>(R.id.nativeCtaImage).visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = VISIBLE
                    (adView.callToActionView as TextView).text = it.callToAction
                }
            }

            // Check if iconView is not null before setting the image
            if (adView.iconView != null) {
                // The icon is GONE rather than INVISIBLE, so the space it would take is freed.
                if (it.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(it.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
            }

            // Check if priceView is not null before setting the text
            if (adView.priceView != null) {
                if (it.price == null) {
                    adView.priceView?.visibility = View.GONE
                } else {
                    adView.priceView?.visibility = View.GONE
                    (adView.priceView as TextView).text = it.price
                }
            }

            // Check if storeView is not null before setting the text
            if (adView.storeView != null) {
                if (it.store == null) {
                    adView.storeView?.visibility = View.GONE
                } else {
                    adView.storeView?.visibility = View.GONE
                    (adView.storeView as TextView).text = it.store
                }
            }

            // Check if starRatingView is not null before setting the rating and visibility
            if (adView.starRatingView != null) {
                // The rating goes through the value's string form, e.g. 4.5 becomes "4.5" and then
                // 4.5f; the rating bar stays GONE whether or not a rating exists.
                if (it.starRating != null) {
                    (adView.starRatingView as RatingBar).rating =
                        it.starRating.toString().toFloat()
                }
                adView.starRatingView?.visibility = View.GONE
            }

            // Check if advertiserView is not null before setting the text
            if (adView.advertiserView != null) {
                // The advertiser text is filled when present, but like the rating the view is GONE
                // in this strip either way.
                if (it.advertiser != null) {
                    (adView.advertiserView as TextView).text = it.advertiser
                }
                adView.advertiserView?.visibility = View.GONE
            }

            // Called after every asset view above is assigned, so the SDK sees the complete set.
            adView.setNativeAd(it)
        } ?: run {
            // No cached ad: the strip passed in as binding is removed from layout.
            binding.visibility = View.GONE
        }
    }



    /** "Maybe not" on the exit sheet: the user stays, and the main ad strip is shown again. */
    fun retry() {
        // Goes through populateAd, so a cached nativeAd is shown again at once while a null one
        // triggers a fresh load.
        activity?.let { populateAd(it, binding.adLayout, binding.frameLayout) }
    }

    // The map, nearby and search tabs and switchFragment under the names ActionHandler 7 uses.
    val firstTab get() = mapFragment
    val secondTab get() = listFragment
    val thirdTab get() = searchFragment
    fun selectTab(tab: Fragment, itemId: Int) = switchFragment(tab, itemId)
    fun showFragment(tab: Fragment, itemId: Int) = switchFragment(tab, itemId)
    fun applyLayout(activity: FragmentActivity, layout: ConstraintLayout, frame: FrameLayout) = populateAd(activity, layout, frame)
    /**
     * Writing here sets nativeAd, so a later populateAd renders this ad instead of loading one.
     */
    var loadedAd get() = nativeAd; set(value) { nativeAd = value }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated has set the first
     * tab.
     */
    fun getCurrentFragment(): Fragment {
        return currentFragment
    }

    /**
     * Hides the current tab and shows fragment in one animated transaction, then adapts the header
     * and ad strip to the new tab. The same animations are used for the pop direction, and any
     * itemId other than 1 is copied to the bottom navigation.
     */
    fun switchFragment(fragment: Fragment, itemId: Int) {
        try {
            // commit schedules the transaction rather than running it, so currentFragment is
            // updated below before the fragments actually change visibility.
            childFragmentManager.commit {
                setCustomAnimations(R.anim.tab_enter, R.anim.tab_exit, R.anim.tab_enter, R.anim.tab_exit)
                hide(currentFragment)
                show(fragment)
            }
            currentFragment = fragment

            // Tabs are matched by identity with the five held instances; any other fragment only
            // changes the container and leaves the header as it was. The map tab always hides the
            // ad strip and title texts, while the other tabs show the strip only when
            // isFirstLaunch is true, adView is non-null and isOnboarded is false, so an onboarded
            // user never sees it there.
            if (fragment==mapFragment){
                (binding.titleText as TextView).hideView()
                (binding.subtitleText as TextView).hideView()
                (binding.iconTop as ImageView).showView()
                (binding.iconRight as ImageView).showView()
                (binding.divider as View).showView()
                (binding.iconLeft as ImageView).showView()
                (binding.adLayout as ConstraintLayout).hideView()
            }else if (fragment==listFragment){
                (binding.iconLeft as ImageView).hideView()
                (binding.iconRight as ImageView).hideView()
                (binding.iconTop as ImageView).showView()
                (binding.titleText as TextView).showView()
                (binding.subtitleText as TextView).showView()
                (binding.divider as View).showView()
                (binding.subtitleText as TextView).text = getString(R.string.main_subtitle_nearby)
                (binding.adLayout as ConstraintLayout).setViewVisible(AppConfig.isFirstLaunch && adView!=null && !AppConfig.isOnboarded)
            }else if(fragment==searchFragment){
                (binding.iconTop as ImageView).hideView()
                (binding.iconRight as ImageView).hideView()
                (binding.subtitleText as TextView).hideView()
                (binding.iconLeft as ImageView).hideView()
                (binding.divider as View).hideView()
                (binding.adLayout as ConstraintLayout).setViewVisible(AppConfig.isFirstLaunch && adView!=null && !AppConfig.isOnboarded)
            }else if(fragment==tripsFragment){
                (binding.iconRight as ImageView).hideView()
                (binding.titleText as TextView).hideView()
                (binding.iconLeft as ImageView).hideView()
                (binding.iconTop as ImageView).showView()
                (binding.subtitleText as TextView).showView()
                (binding.subtitleText as TextView).text = getString(R.string.main_subtitle_trips)
                (binding.divider as View).showView()
                (binding.adLayout as ConstraintLayout).setViewVisible(AppConfig.isFirstLaunch && adView!=null && !AppConfig.isOnboarded)
            }else if(fragment==settingsFragment){
                (binding.iconRight as ImageView).hideView()
                (binding.titleText as TextView).hideView()
                (binding.iconLeft as ImageView).hideView()
                (binding.iconTop as ImageView).showView()
                (binding.subtitleText as TextView).showView()
                (binding.subtitleText as TextView).text = getString(R.string.main_subtitle_more)
                (binding.divider as View).showView()
                (binding.adLayout as ConstraintLayout).setViewVisible(AppConfig.isFirstLaunch && adView!=null && !AppConfig.isOnboarded)
            }

            // For itemId 1 the bottom bar selection is left as it is; other ids are set from a
            // main-dispatcher coroutine, so the selection happens after this call returns, and
            // setting selectedItemId also notifies the bar's item-selected listener.
            if(itemId!=1){
                lifecycleScope.launch(Dispatchers.Main) {
                    (binding.bottomNav as BottomNavigationView).selectedItemId = itemId
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the premium screen, but only while the navigation controller is on mainFragment; from
     * another destination the navigation library would reject this action. The
     * "fromSearchFragment" marker is pushed to the shared view model first.
     */
    fun navigateHome() {
        val currentFrag = findNavController().currentBackStackEntry
        if (currentFrag != null && currentFrag.destination.id==R.id.mainFragment) {
            viewModel.addBackStack("fromSearchFragment")
            findNavController().navigate(R.id.action_mainFragment_to_premiumFragment, null, null)
        }
    }

    /**
     * Inflates fragment_main once and wraps its required children in a CardBinding, or reuses the
     * saved root on later calls; either way it also sets the window to draw edge to edge with a
     * transparent status bar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Labelled block, so a complete lookup can leave with return@inflate and skip both the
        // exception and the reset of bindingInflated.
        run inflate@{
            if (rootLayout == null) {
                val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
                // Id reported when a required child view is missing
                var missingId = R.id.mainAdFrame
                val frameLayout = ListUtils.findChildViewById<FrameLayout>(R.id.mainAdFrame, view)
                if (frameLayout != null) {
                    missingId = R.id.mainBottomNav
                    val bottomNav = ListUtils.findChildViewById<BottomNavigationView>(R.id.mainBottomNav, view)
                    if (bottomNav != null) {
                        missingId = R.id.mainAdLayout
                        val adLayout = ListUtils.findChildViewById<ConstraintLayout>(R.id.mainAdLayout, view)
                        if (adLayout != null) {
                            missingId = R.id.mainFragmentContainer
                            val fragmentContainer = ListUtils.findChildViewById<FrameLayout>(R.id.mainFragmentContainer, view)
                            if (fragmentContainer != null) {
                                missingId = R.id.mainIconLeft
                                val iconLeft = ListUtils.findChildViewById<ImageView>(R.id.mainIconLeft, view)
                                if (iconLeft != null) {
                                    missingId = R.id.mainIconRight
                                    val iconRight = ListUtils.findChildViewById<ImageView>(R.id.mainIconRight, view)
                                    if (iconRight != null) {
                                        missingId = R.id.adShimmer
                                        // adShimmer only has to exist; it is not stored in the
                                        // binding.
                                        if (ListUtils.findChildViewById<ShimmerFrameLayout>(R.id.adShimmer, view) != null) {
                                            missingId = R.id.mainTitleText
                                            val titleText = ListUtils.findChildViewById<TextView>(R.id.mainTitleText, view)
                                            if (titleText != null) {
                                                missingId = R.id.mainSearchButton
                                                val searchButton = ListUtils.findChildViewById<ConstraintLayout>(R.id.mainSearchButton, view)
                                                if (searchButton != null) {
                                                    missingId = R.id.mainLineView
                                                    val lineView = ListUtils.findChildViewById<View>(R.id.mainLineView, view)
                                                    if (lineView != null) {
                                                        missingId = R.id.mainDivider
                                                        val divider = ListUtils.findChildViewById<View>(R.id.mainDivider, view)
                                                        if (divider != null) {
                                                            missingId = R.id.sfPlaneIcon
                                                            val iconTop = ListUtils.findChildViewById<ImageView>(R.id.sfPlaneIcon, view)
                                                            if (iconTop != null) {
                                                                missingId = R.id.sfFooterText
                                                                val subtitleText = ListUtils.findChildViewById<TextView>(R.id.sfFooterText, view)
                                                                if (subtitleText != null) {
                                                                    // The layout's root must be a ConstraintLayout, as
                                                                    // this cast fails otherwise.
                                                                    val rootView = view as ConstraintLayout
                                                                    val cardBinding = CardBinding(0)
                                                                    cardBinding.frameLayout = frameLayout
                                                                    cardBinding.bottomNav = bottomNav
                                                                    cardBinding.adLayout = adLayout
                                                                    cardBinding.fragmentContainer = fragmentContainer
                                                                    cardBinding.iconLeft = iconLeft
                                                                    cardBinding.iconRight = iconRight
                                                                    cardBinding.titleText = titleText
                                                                    cardBinding.searchButton = searchButton
                                                                    cardBinding.lineView = lineView
                                                                    cardBinding.divider = divider
                                                                    cardBinding.iconTop = iconTop
                                                                    cardBinding.subtitleText = subtitleText
                                                                    binding = cardBinding
                                                                    rootLayout = rootView
                                                                    bindingInflated = true
                                                                    return@inflate
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
            // Reached only when rootLayout was already set, so a reused view makes onViewCreated
            // skip its once-per-inflation setup.
            bindingInflated = false
        }
        activity?.let { navigationColor ->
            navigationColor.window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Light status and navigation bar icons are chosen only on API 26 and later, as
                // the light navigation bar flag needs that level; in dark mode and on older
                // versions only the fullscreen layout flag is set.
                if (Build.VERSION.SDK_INT>=26){
                    if (isDarkMode(navigationColor)){
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }else{
                        decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                }else{
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                statusBarColor = Color.TRANSPARENT
                // The status bar is transparent so content drawn under it shows through, while the
                // navigation bar takes a fixed colour resource.
                navigationBarColor = navigationColor.resources.getColor(R.color.detail_navigation_bar,null)
            }
        }
        // After a reuse this is the same view object returned before.
        return rootLayout as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A later view of this same instance no longer sees launch values such as "type".
        arguments?.clear()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the version test, so it is also set on versions where no runtime
        // notification permission exists.
        if (!permissionRequested) {
            permissionRequested = true
            // Asks only when POST_NOTIFICATIONS is a runtime permission (API 33 and later) and has
            // not been granted yet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ){
                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        }
    }

    /**
     * Sets insets handling and starts RecreateArgumentJob for every view. When onCreateView has
     * just inflated a new root, it also builds the tabs, wires listeners and AppConfig hooks, and
     * may show the rating dialog. Interstitials are switched off and back handling is registered
     * on every call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewInsets.setOnApplyWindowInsetsListener(binding.bottomNav as BottomNavigationView, InsetsListener(19))

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.Main, block = RecreateArgumentJob(this, null) as suspend CoroutineScope.() -> Unit)
        // Skipped when onCreateView reused rootLayout, because the tabs and listeners were set up
        // on that view already.
        if (bindingInflated) {
            activity?.let { activity ->
                @Suppress("UNCHECKED_CAST")
                lifecycleScope.launch(Dispatchers.Main, block = RecreateActivityJob(this@MainFragment, null) as suspend CoroutineScope.() -> Unit)
                lifecycleScope.launch(Dispatchers.Main) {
                   MainActionDispatcher(activity, this@MainFragment)()
                }
                setPrivacyPolicy("main_fragment")
                setAnalytics("home_screen_created")
                // The premium check, ad preloading and long-click listeners run once per process,
                // since initialized lives in the companion object.
                if (!initialized) {
                    initialized=true

                    // isOnboarded mirrors the premium state; switchFragment and the rating dialog
                    // below both read it, to keep the ad strip and the dialog away.
                    AppConfig.isOnboarded = PremiumPrefs(activity).isPremium()
                    Log.i("native_ad_log", "list ads count " + NativeAdManager.pendingAds.size)

                    lifecycleScope.launch(Dispatchers.Main){
                      adLoaderMain(activity,this@MainFragment)
                    }
                    // Long-click handling goes on each bottom-nav item view, found by its menu
                    // item id.
                    val menu = (binding.bottomNav as BottomNavigationView).menu
                    for (i in 0 until menu.size()) {
                        val menuItem = menu.getItem(i)
                        (binding.bottomNav as BottomNavigationView).findViewById<View>(menuItem.itemId)
                            .setOnLongClickListener(LongClickListener())
                    }

                }

                // Any fragments already under tags "0" to "4", such as ones the child fragment
                // manager restored, are removed first so the tabs below are not added twice.
                childFragmentManager.run {
                    try {
                        findFragmentByTag(4.toString())?.let { commit { remove(it) } }
                        findFragmentByTag(3.toString())?.let { commit { remove(it) } }
                        findFragmentByTag(2.toString())?.let { commit { remove(it) } }
                        findFragmentByTag(1.toString())?.let { commit { remove(it) } }
                        findFragmentByTag(0.toString())?.let { commit { remove(it) } }
                    } catch (e: Exception) {
                    }
                    // Tags: map 0, nearby 1, search 2, trips 3, settings 4. Each tab is added and
                    // then hidden, except search, which is added last and stays visible.
                    commit { add((binding.fragmentContainer as FrameLayout).id, settingsFragment, 4.toString()) }
                    commit { hide(settingsFragment) }
                    commit { add((binding.fragmentContainer as FrameLayout).id, tripsFragment, 3.toString()) }
                    commit { hide(tripsFragment) }
                    commit { add((binding.fragmentContainer as FrameLayout).id, listFragment, 1.toString()) }
                    commit { hide(listFragment) }
                    commit { add((binding.fragmentContainer as FrameLayout).id, mapFragment, 0.toString()) }
                    commit { hide(mapFragment) }
                    commit { add((binding.fragmentContainer as FrameLayout).id, searchFragment, 2.toString()) }

                    // Must be set before any switchFragment call, which hides currentFragment; the
                    // header setup below matches switchFragment's search branch.
                    currentFragment = searchFragment
                    binding.run {
                        (iconTop as ImageView).hideView()
                        (iconRight as ImageView).hideView()
                        (subtitleText as TextView).hideView()
                        (iconLeft as ImageView).hideView()
                        (divider as View).hideView()
                        (adLayout as ConstraintLayout).setViewVisible(AppConfig.isFirstLaunch && adView != null && !AppConfig.isOnboarded)
                    }
                    // This is dispatched after onViewCreated returns. The scope is not
                    // lifecycleScope, so it is not cancelled with the view. Main opened for a
                    // notification's "type" leaves it to MainActionDispatcher ("premium" opens it).
                    CoroutineScope(Dispatchers.Main).launch {
                        if (arguments?.getString("type") == null) navigateHome()
                    }
                    (binding.bottomNav as BottomNavigationView).setOnItemSelectedListener(MainFragmentCallback(this@MainFragment))

                    val sharedPreferences = AppConfig.sharedPreferences
                    run dialog@{
                        // The rating dialog appears only when openCount is exactly 4 and the user
                        // is not onboarded; on the fifth open nothing is shown. A missing view in
                        // dialog_rate_main throws with its id, as in onCreateView.
                        if (sharedPreferences.getInt("openCount", 0) == 4 && !AppConfig.isOnboarded) {
                            val mainActivity = activity as MainActivity
                            val dialogView = mainActivity.layoutInflater.inflate(R.layout.dialog_rate_main, null, false)
                            // Id reported when a required child view is missing
                            var missingId = R.id.sfBackButton
                            val rateNow = ListUtils.findChildViewById<ImageFilterView>(R.id.sfBackButton, dialogView)
                            if (rateNow != null) {
                                missingId = R.id.rateDialogStars
                                if (ListUtils.findChildViewById<ImageView>(R.id.rateDialogStars, dialogView) != null) {
                                    missingId = R.id.tfProgress
                                    if (ListUtils.findChildViewById<ImageView>(R.id.tfProgress, dialogView) != null) {
                                        missingId = R.id.alarmDialogTitle
                                        if (ListUtils.findChildViewById<TextView>(R.id.alarmDialogTitle, dialogView) != null) {
                                            missingId = R.id.alarmDialogMessage
                                            if (ListUtils.findChildViewById<TextView>(R.id.alarmDialogMessage, dialogView) != null) {
                                                val dialogLayout = dialogView as ConstraintLayout
                                                val dialogBuilder = AlertDialog.Builder(mainActivity, R.style.RoundedDialogTheme).setView(dialogLayout)
                                                val alertDialog = dialogBuilder.create()
                                                // A fully transparent window background lets the
                                                // rounded dialog layout define the visible shape.
                                                alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                                alertDialog.setCancelable(true)
                                                alertDialog.show()
                                                // Only the sfBackButton view gets a click listener;
                                                // since the dialog is cancelable, the back key also
                                                // closes it.
                                                rateNow.setOnClickListener(DialogDismissListener2(alertDialog, 7))
                                                return@dialog
                                            }
                                        }
                                    }
                                }
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(missingId)))
                        }
                    }

                    // The search button's click goes through the ButtonScaler attached to it, with
                    // its scale set to 0.96f, rather than straight to the view.
                    val buttonScaler = ButtonScaler.attach(binding.searchButton as ConstraintLayout)
                    buttonScaler.scale = 0.96f
                    buttonScaler.setOnClickListener(MainClickListener(this@MainFragment, 0))
                    (binding.iconRight as ImageView).run {
                        setOnClickListener(MainClickListener(this@MainFragment, 1))
                    }
                    (binding.titleText as TextView).run {
                        setOnClickListener(ClickActionListener(0))
                    }
                    // These AppConfig hooks are replaced on each fresh inflation and hold
                    // references to this fragment, so they always point to the instance that last
                    // built its tabs.
                    AppConfig.run {
                        primaryListener = LanguageSelectCallback(this@MainFragment, 1)
                        onLoadStart = ActionHandler(this@MainFragment, 7)
                        onShow = ValueSupplier(22)
                        onHide = DispatchSupplier(this@MainFragment, 6)
                    }
                }
            }
        }

        // Interstitial ads are switched off each time this screen's view is created.
        InterstitialAdManager.adsEnabled = false

        // Created anew for each view; tying it to viewLifecycleOwner removes it when that view is
        // destroyed, so callbacks from old views do not pile up.
        onBackPressedCallback = FragmentBackCallback2(this, 7)

        activity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
    }

}
