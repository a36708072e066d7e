/*
 * Language picker used both during first-run onboarding and later as a regular screen.
 * onViewCreated reads the "firstTimeShow" flag and the saved language, chooses which buttons to
 * show, loads the list on an IO coroutine and then scrolls to the saved code. It also shows a
 * native ad while the user is not onboarded and the network is available. languageCode and
 * languageName are changed through the list (also through the `language` alias) and read by the
 * buttons. The buttons save both values, set "firstTimeShow" to false and open
 * marketingPremiumFragment.
 */
package com.gardarel.flightdetector.ui

import adapters.LanguagesAdapter
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.flight.coroutines.LanguagesFragmentBase
import billing.BillingManager
import com.gardarel.flightdetector.R
import databinding.LanguagesBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nativead.AdType
import app.nativead.NativeAdBinder
import app.nativead.NativeAdManager
import utils.PrefsManager
import utils.hideView
import utils.isNetworkAvailable
import utils.showView
import app.flight.coroutines.languagesLoadCoroutine
import kotlin.jvm.internal.Ref
import com.gardarel.flightdetector.models.LanguagesModel
import app.flights.vm.BackStackViewModel

class LanguagesFragment : LanguagesFragmentBase() {

    lateinit var binding: LanguagesBinding

    /**
     * Scoped with activityViewModels, so it is shared with other fragments of the same activity
     * and outlives this fragment.
     */
    private val viewModel: BackStackViewModel by activityViewModels()

    lateinit var adapter: LanguagesAdapter
    /**
     * Cleared and refilled by the background load job in onViewCreated; it should only be read
     * after that job has joined.
     */
    val languages = ArrayList<LanguagesModel>()

    /**
     * Device-locale defaults, replaced in onViewCreated by the values saved under the "en" and
     * "English" preference keys.
     */
    var languageCode = Locale.getDefault().language.toString()
    var languageName = Locale.getDefault().displayName.toString()
    /**
     * Keeps onboarding_displayed to one log per fragment instance, because onResume runs again
     * after every pause.
     */
    private var onboardingShown = false

    /** Other names the language buttons (LanguageClickListener) use for the same values. */
    var language: String
        get() = languageCode
        set(value) { languageCode = value }
    /**
     * isFirstTime and isFromSplash both return firstTimeShow, so they always agree.
     */
    val isFirstTime get() = firstTimeShow
    /** The first visit comes from the splash (first run). */
    val isFromSplash get() = firstTimeShow
    val backStackViewModel get() = viewModel

    var languageChanged = false
    /**
     * Starts true and is replaced in onViewCreated by the stored flag; because onViewCreated runs
     * before onResume, onResume sees the stored value.
     */
    private var firstTimeShow = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Makes the status bar transparent and draws under it. The light-bar flags are gated on O
        // because SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR needs API 26; older devices get only the
        // fullscreen layout flag.
        activity?.let { act ->
            act.window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }

                statusBarColor = Color.TRANSPARENT
                navigationBarColor = ResourcesCompat.getColor(
                    act.resources,
                    R.color.black,
                    null
                )
            }
        }

        binding = LanguagesBinding.inflate(layoutInflater)


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!onboardingShown && firstTimeShow) {
            onboardingShown = true
            logEvent("onboarding_displayed")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MainFragment.languageUpdated = false
        // A missing key counts as a first visit, so a fresh install takes the onboarding branch
        // below.
        firstTimeShow = PrefsManager.sharedPreferences.getBoolean("firstTimeShow", true)
        // Read back under the same "en" and "English" keys the buttons write. If nothing is saved,
        // the device locale is used; for example, a French-locale device gives "fr".
        languageCode =
            PrefsManager.getPreference("en", Locale.getDefault().language.toString())

        languageName = PrefsManager.getPreference(
            "English",
            Locale.getDefault().displayName.toString()
        )

        activity?.let { ctx ->
            if (firstTimeShow) {
                ctx.createDeviceProtectedStorageContext()
                    .getSharedPreferences(
                        "billing_preferences",
                        Context.MODE_PRIVATE
                    )

                val subscriptions = BillingManager.purchasedSubscriptions.value
                val noSubscriptions = subscriptions.isEmpty()

                ctx.createDeviceProtectedStorageContext()
                    .getSharedPreferences(
                        "billing_preferences",
                        Context.MODE_PRIVATE
                    )

                val noPremium = BillingManager.purchasedProducts().isEmpty()

                // The user counts as premium if either list is non-empty.
                val isPremiumOrSubscribed =
                    !noSubscriptions || !noPremium

                if (isPremiumOrSubscribed) {
                    binding.iconView.hideView()
                    binding.continueButton.hideView()
                    binding.selectionIcon.showView()
                } else {
                    logEvent("on_boarding_screen_on_create")
                    binding.iconView.hideView()
                    binding.continueButton.hideView()
                    binding.selectionIcon.showView()
                }
            } else {
                // Later visits show continueButton and iconView instead of selectionIcon.
                logEvent("language_screen_oncreate")
                binding.selectionIcon.hideView()
                binding.continueButton.showView()
                binding.iconView.showView()
            }
        }

        // Fills the language list and sets the adapter.
        val loadJob = lifecycleScope.launch(Dispatchers.IO) {
            languages.clear()
            languagesLoadCoroutine(this@LanguagesFragment, Ref.ObjectRef())
        }

        var preSelectedIndex = 0
        // Finds the saved language in the list and scrolls to it
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits for the list to be filled before searching it. indexOfFirst returns -1 when
            // the saved code is missing, which is coerced to 0; for example, a saved code not in
            // the list scrolls to the top. The scroll itself is switched to Main because it
            // touches views.
            loadJob.join()
            preSelectedIndex = languages.indexOfFirst { it.code == languageCode }.coerceAtLeast(0)
            withContext(Dispatchers.Main) {
                binding.recyclerView.scrollToPosition(preSelectedIndex)
            }
        }

        activity?.let { act ->
            if (!PrefsManager.isOnboarded && isNetworkAvailable(act)) {
                binding.adContainer.showView()

                // Three cases: a ready ad is bound at once; an ad that is still loading gets an
                // onAdLoaded callback; otherwise a preload starts (ad id from
                // R.string.bottom_dialog_quit, placement "on_boarding") and then the callback is
                // set. onAdLoaded is a single slot on NativeAdManager, so any later assignment
                // replaces this one. Each callback checks activity again because the fragment may
                // be detached by the time the ad arrives.
                when {
                    NativeAdManager.nativeAd != null -> {
                        NativeAdBinder(act).populateAdView(
                            ad = NativeAdManager.nativeAd,
                            rootLayout = binding.adContainer,
                            container = binding.frameLayout,
                            adType = AdType.NATIVE_7B
                        )
                    }

                    NativeAdManager.loading -> {
                        NativeAdManager.onAdLoaded = {
                            activity?.let { loadedActivity ->
                                NativeAdBinder(loadedActivity).populateAdView(
                                    ad = NativeAdManager.nativeAd,
                                    rootLayout = binding.adContainer,
                                    container = binding.frameLayout,
                                    adType = AdType.NATIVE_7B
                                )
                            }
                        }
                    }

                    else -> {
                        val adId = act.getString(R.string.bottom_dialog_quit)
                        NativeAdManager.preloadNativeAd(
                            act,
                            adId, "on_boarding"
                        )
                        NativeAdManager.onAdLoaded = {
                            activity?.let { loadedActivity ->
                                NativeAdBinder(loadedActivity).populateAdView(
                                    ad = NativeAdManager.nativeAd,
                                    rootLayout = binding.adContainer,
                                    container = binding.frameLayout,
                                    adType = AdType.NATIVE_7B
                                )
                            }
                        }
                    }
                }
            } else {
                binding.adContainer.hideView()
            }
        }


        // Unlike continueButton, this saves the code and name and sets languageChanged before the
        // empty-code check, so an empty code is still stored even though no navigation happens.
        binding.selectionIcon.setOnClickListener {
            PrefsManager.setPreference("en", languageCode)
            PrefsManager.setPreference("English", languageName)
            logEvent("onboarding_language_select")
            languageChanged = true
            adapter?.let { ad ->
                if (languageCode.isEmpty()) return@let
                logEvent("onboarding_screen_forward")
                firstTimeShow = true
                languageChanged = true
                binding.iconView.hideView()
                binding.continueButton.hideView()
                binding.selectionIcon.showView()
                // The preference writes after navigate still run within this click. Storing
                // "firstTimeShow" as false makes the next onViewCreated take the non-onboarding
                // branch.
                findNavController().navigate(R.id.marketingPremiumFragment)
                PrefsManager.setPreference("en", languageCode)
                PrefsManager.setPreference("English", languageName)
                PrefsManager.setPreference("savedFrom", true)
                PrefsManager.sharedPreferences.edit { putBoolean("firstTimeShow", false) }
            }
        }
        // Same steps as selectionIcon, except that nothing is saved when languageCode is empty.
        binding.continueButton.setOnClickListener {
            adapter?.let { ad ->
                if (languageCode.isEmpty()) return@let
                logEvent("onboarding_screen_forward")
                firstTimeShow = true
                languageChanged = true
                binding.iconView.hideView()
                binding.continueButton.hideView()
                binding.selectionIcon.showView()
                findNavController().navigate(R.id.marketingPremiumFragment)
                PrefsManager.setPreference("en", languageCode)
                PrefsManager.setPreference("English", languageName)
                PrefsManager.setPreference("savedFrom", true)
                PrefsManager.sharedPreferences.edit { putBoolean("firstTimeShow", false) }
            }
        }
        // radioButton, iconView and the Back callback below all just pop this screen off the back
        // stack.
        binding.radioButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.iconView.setOnClickListener {
            findNavController().popBackStack()
        }
        viewLifecycleOwner.let {
            // Registered with viewLifecycleOwner, so it is removed when this view is destroyed and
            // cannot pop for a stale view.
            requireActivity().onBackPressedDispatcher.addCallback(
                it,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().popBackStack()
                    }
                }
            )
        }

    }


}
