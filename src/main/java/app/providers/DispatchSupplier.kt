/*
 * Runs one of many unrelated jobs chosen by the integer entryPoint, each applied to
 * preCreatedComponent after casting it to the type that branch expects. Most branches build a view
 * binding: they inflate a layout, look up required children and throw through missingView when one
 * is absent. Other branches build kotlinx.serialization descriptors, pass list sizes or map bounds
 * to listeners held in AppConfig, open a nearby-range bottom sheet, return SavedStateHandle
 * objects, or assemble a NavHostController for a NavHostFragment and restore its saved state. The
 * two constructor values must match: if the component's type is wrong for the chosen entryPoint,
 * the first cast throws ClassCastException. The supplier holds only those two values, and each
 * call runs its branch again from scratch.
 */
package app.providers

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import backstack.StateHandleViewModel
import binding.ActivityTermsBinding
import binding.FragmentInfoBinding
import binding.FragmentMarketingPremiumBinding
import binding.FragmentScanTicketBinding
import binding.FragmentSecondIntroBinding
import binding.HiltMapBinding
import app.ui.binding.IntroBinding

import com.budiyev.android.codescanner.CodeScannerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.TermsActivity
import com.gardarel.flightdetector.helpers.dotsIndicator.DotsIndicator
import com.gardarel.flightdetector.ui.CockpitFragment
import com.gardarel.flightdetector.ui.InfoFragment
import com.gardarel.flightdetector.ui.IntroFragment
import com.gardarel.flightdetector.ui.MainFragment
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.MarketingPremiumFragment
import com.gardarel.flightdetector.ui.ScanTicketFragment
import com.gardarel.flightdetector.ui.SecondIntroFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

import common.DatabaseDriver
import common.NearbyBinding
import common.SavedStateErrors
import app.flightmap.AppConfig
import factories.ValueFactory
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl
import app.flights2.HomeFragment
import app.flights2.ItemsFragment
import app.flights2.ListFragment
import app.flight.coroutines.NearbyFragment
import app.flight.coroutines.NearbyRangeClickListener
import registry.RecreateObserver
import registry.StateRegistryOwner
import saving.StateSaver
import shared.Utils

import java.util.UUID
import java.util.concurrent.Callable
import kotlin.reflect.KType

/** Shared [Function0] whose behaviour is selected by [entryPoint]. */
class DispatchSupplier(
    val preCreatedComponent: Any?,
    val entryPoint: Int,
) : Function0<Any?> {
    /**
     * The result is the value of the chosen branch. Branches that run only for their side effects
     * return Unit, case 22 returns null and case 27 returns the component itself. Any entryPoint
     * outside 0 to 27, negative values included, reaches the else branch, which needs a
     * StateRegistryOwner.
     */
    override fun invoke(): Any? {
        // A shared Unit value, so that side-effect branches still give invoke a non-null result.
        val unitResult = Unit
        return when (entryPoint) {
            0 -> {
                // The cast only checks the component's type and its value is never used
                // afterwards. A component that is not an IdSource throws ClassCastException before
                // any id is made. Otherwise each call returns a new random UUID string of 36
                // characters with hyphens, so two calls never share state.
                preCreatedComponent as IdSource
                UUID.randomUUID().toString()
            }

            // Builds an open polymorphic descriptor with no type parameters for the given
            // serializer.
            1 -> {
                // The last argument to buildSerialDescriptor is a DispatchConsumer that holds this
                // same serializer and the selector 2, so the descriptor's building step runs
                // through that consumer and not through code in this branch.
                val serializer = preCreatedComponent as PolymorphicSerializer<*>
                val descriptor = Utils.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf<SerialDescriptor>(),
                    DispatchConsumer(serializer, 2)
                )
                // Wrapping the descriptor with the serializer's baseClass makes the base class
                // part of the descriptor's identity, so polymorphic descriptors over different
                // base classes do not compare equal even though they share the plain name.
                ContextAwareDescriptor(descriptor, serializer.baseClass)
            }

            // Takes the first element of a list of KType and returns its classifier. By KType's
            // contract the classifier can be null when the type cannot be denoted in Kotlin. An
            // empty list throws IndexOutOfBoundsException, and an element that is not a KType
            // throws ClassCastException.
            2 -> ((preCreatedComponent as ArrayList<*>)[0] as KType).classifier

            3 -> {
                // The layout is inflated with no parent and attachToRoot set to false, so the
                // returned root is detached. Whoever receives the binding has to attach that root.
                // The same pattern holds in every binding branch below.
                val view = (preCreatedComponent as CockpitFragment).layoutInflater
                    .inflate(R.layout.fragment_cockpit, null, false)
                // Each lookup either returns the child or throws the NullPointerException built by
                // missingView. A layout missing any of these ids therefore fails on the first
                // absent one, and no binding is produced.
                val textView1 = ViewBindings.findChildViewById<TextView>(view, 2131361932)
                    ?: throw missingView(view, 2131361932)
                // The Flow itself is discarded, but the throw still makes this id required in the
                // layout.
                ViewBindings.findChildViewById<Flow>(view, 2131362007) ?: throw missingView(view, 2131362007)
                val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131362009)
                    ?: throw missingView(view, 2131362009)
                val textView3 = ViewBindings.findChildViewById<TextView>(view, 2131362010)
                    ?: throw missingView(view, 2131362010)
                val textView4 = ViewBindings.findChildViewById<TextView>(view, 2131362011)
                    ?: throw missingView(view, 2131362011)
                val textView5 = ViewBindings.findChildViewById<TextView>(view, 2131362012)
                    ?: throw missingView(view, 2131362012)
                val textView6 = ViewBindings.findChildViewById<TextView>(view, 2131362019)
                    ?: throw missingView(view, 2131362019)
                // Ids from R.id names and plain numeric ids are looked up in the same way.
                // missingView turns either kind back into its resource name for the error message.
                val imageView1 = ViewBindings.findChildViewById<ImageView>(view, R.id.sfBackButton)
                    ?: throw missingView(view, R.id.sfBackButton)
                ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362231)
                    ?: throw missingView(view, 2131362231)
                // These three lookups keep nothing and serve only to require that the ids are
                // present.
                ViewBindings.findChildViewById<ImageView>(view, 2131362265) ?: throw missingView(view, 2131362265)
                ViewBindings.findChildViewById<ImageView>(view, 2131362266) ?: throw missingView(view, 2131362266)
                ViewBindings.findChildViewById<ImageView>(view, 2131362267) ?: throw missingView(view, 2131362267)
                val imageView2 = ViewBindings.findChildViewById<ImageView>(view, 2131362490)
                    ?: throw missingView(view, 2131362490)
                ViewBindings.findChildViewById<ImageView>(view, 2131362661) ?: throw missingView(view, 2131362661)
                val childView = ViewBindings.findChildViewById<View>(view, R.id.tfDivider)
                    ?: throw missingView(view, R.id.tfDivider)
                ViewBindings.findChildViewById<ImageView>(view, 2131363162) ?: throw missingView(view, 2131363162)
                ViewBindings.findChildViewById<ImageView>(view, R.id.sfPlaneIcon) ?: throw missingView(view, R.id.sfPlaneIcon)
                ViewBindings.findChildViewById<TextView>(view, R.id.sfFooterText) ?: throw missingView(view, R.id.sfFooterText)
                // The binding gets the root and nine of the children found above, in constructor
                // order. Several arguments share the TextView type, so swapping two of them would
                // still compile while pointing fields at the wrong views. If the root is not a
                // ConstraintLayout, the cast throws ClassCastException.
                HiltMapBinding(
                    view as ConstraintLayout, textView1, textView2, textView3, textView4, textView5,
                    textView6, imageView1, imageView2, childView
                )
            }

            // Info screen binding: it follows the same inflate-then-require pattern, here with a
            // tab layout and a pager.
            4 -> {
                val view = (preCreatedComponent as InfoFragment).layoutInflater
                    .inflate(R.layout.fragment_info, null, false)
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361956)
                    ?: throw missingView(view, 2131361956)
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.sfBackButton)
                    ?: throw missingView(view, R.id.sfBackButton)
                // The shimmer view is required to exist but is not passed to the binding.
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.nativeShimmer)
                    ?: throw missingView(view, R.id.nativeShimmer)
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363060)
                    ?: throw missingView(view, 2131363060)
                val childView = ViewBindings.findChildViewById<View>(view, R.id.mainDivider)
                    ?: throw missingView(view, R.id.mainDivider)
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363359)
                    ?: throw missingView(view, 2131363359)
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363361)
                    ?: throw missingView(view, 2131363361)
                ViewBindings.findChildViewById<ImageView>(view, R.id.sfPlaneIcon) ?: throw missingView(view, R.id.sfPlaneIcon)
                ViewBindings.findChildViewById<TextView>(view, R.id.sfFooterText) ?: throw missingView(view, R.id.sfFooterText)
                // The root and six children go in, and the order must match FragmentInfoBinding's
                // parameters.
                FragmentInfoBinding(
                    view as ConstraintLayout, frameLayout, imageView, constraintLayout, childView,
                    tabLayout, viewPager
                )
            }

            // Intro screen binding with a dots indicator, a pager, a close control and one text
            // view.
            5 -> {
                val view = (preCreatedComponent as IntroFragment).layoutInflater
                    .inflate(R.layout.fragment_intro, null, false)
                val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(view, 2131362368)
                    ?: throw missingView(view, 2131362368)
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362615)
                    ?: throw missingView(view, 2131362615)
                val imageFilterView = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.alarmDialogClose)
                    ?: throw missingView(view, R.id.alarmDialogClose)
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131362993)
                    ?: throw missingView(view, 2131362993)
                // The binding takes the root and the four children in lookup order. A root other
                // than a ConstraintLayout fails the cast.
                IntroBinding(view as ConstraintLayout, dotsIndicator, viewPager, imageFilterView, textView)
            }

            // Calls navigateHome on the fragment and reports only Unit, so callers get no result
            // back from the navigation.
            6 -> {
                (preCreatedComponent as MainFragment).navigateHome()
                unitResult
            }

            7 -> {
                // Because of the safe calls, latLngBounds is null whenever googleMap, its
                // projection or its visible region is null.
                val latLngBounds = (preCreatedComponent as MapFragment).googleMap
                    ?.projection?.visibleRegion?.latLngBounds
                // The listener is called even when the bounds are null, so it receives null in
                // those cases rather than being skipped.
                AppConfig.visibleBoundsListener.invoke(latLngBounds)
                unitResult
            }

            // Premium marketing screen binding. It has the most required children of all the
            // branches, and many of them are checked but not kept.
            8 -> {
                val view = (preCreatedComponent as MarketingPremiumFragment).layoutInflater
                    .inflate(R.layout.fragment_marketing_premium, null, false)
                val imageFilterView = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.sfBackButton)
                    ?: throw missingView(view, R.id.sfBackButton)
                // Lookups whose results are thrown away still make their ids mandatory, since a
                // missing one throws.
                ViewBindings.findChildViewById<TextView>(view, 2131362099) ?: throw missingView(view, 2131362099)
                ViewBindings.findChildViewById<ImageFilterView>(view, 2131362104)
                    ?: throw missingView(view, 2131362104)
                ViewBindings.findChildViewById<TextView>(view, 2131362154) ?: throw missingView(view, 2131362154)
                val cardView = ViewBindings.findChildViewById<CardView>(view, 2131362155)
                    ?: throw missingView(view, 2131362155)
                ViewBindings.findChildViewById<CardView>(view, 2131362344) ?: throw missingView(view, 2131362344)
                val imageView1 = ViewBindings.findChildViewById<ImageView>(view, 2131362381)
                    ?: throw missingView(view, 2131362381)
                ViewBindings.findChildViewById<TextView>(view, 2131362412) ?: throw missingView(view, 2131362412)
                ViewBindings.findChildViewById<TextView>(view, 2131362413) ?: throw missingView(view, 2131362413)
                ViewBindings.findChildViewById<TextView>(view, 2131362414) ?: throw missingView(view, 2131362414)
                ViewBindings.findChildViewById<TextView>(view, 2131362423) ?: throw missingView(view, 2131362423)
                val imageView2 = ViewBindings.findChildViewById<ImageView>(view, 2131362506)
                    ?: throw missingView(view, 2131362506)
                val group = ViewBindings.findChildViewById<Group>(view, 2131363084)
                    ?: throw missingView(view, 2131363084)
                ViewBindings.findChildViewById<TextView>(view, 2131363101) ?: throw missingView(view, 2131363101)
                val childView1 = ViewBindings.findChildViewById<View>(view, R.id.tfDivider)
                    ?: throw missingView(view, R.id.tfDivider)
                val childView2 = ViewBindings.findChildViewById<View>(view, 2131363148)
                    ?: throw missingView(view, 2131363148)
                ViewBindings.findChildViewById<TextView>(view, 2131363345) ?: throw missingView(view, 2131363345)
                ViewBindings.findChildViewById<ImageView>(view, 2131363352) ?: throw missingView(view, 2131363352)
                ViewBindings.findChildViewById<ImageView>(view, 2131363353) ?: throw missingView(view, 2131363353)
                ViewBindings.findChildViewById<ImageView>(view, 2131363354) ?: throw missingView(view, 2131363354)
                val textView1 = ViewBindings.findChildViewById<TextView>(view, 2131363424)
                    ?: throw missingView(view, 2131363424)
                val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363472)
                    ?: throw missingView(view, 2131363472)
                val textView3 = ViewBindings.findChildViewById<TextView>(view, 2131363519)
                    ?: throw missingView(view, 2131363519)
                val constraintLayout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363571)
                    ?: throw missingView(view, 2131363571)
                ViewBindings.findChildViewById<TextView>(view, 2131363573) ?: throw missingView(view, 2131363573)
                val textView4 = ViewBindings.findChildViewById<TextView>(view, 2131363575)
                    ?: throw missingView(view, 2131363575)
                val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363579)
                    ?: throw missingView(view, 2131363579)
                ViewBindings.findChildViewById<TextView>(view, 2131363581) ?: throw missingView(view, 2131363581)
                val textView5 = ViewBindings.findChildViewById<TextView>(view, 2131363583)
                    ?: throw missingView(view, 2131363583)
                val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363589)
                    ?: throw missingView(view, 2131363589)
                ViewBindings.findChildViewById<TextView>(view, 2131363591) ?: throw missingView(view, 2131363591)
                val textView6 = ViewBindings.findChildViewById<TextView>(view, 2131363593)
                    ?: throw missingView(view, 2131363593)
                val constraintLayout4 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363599)
                    ?: throw missingView(view, 2131363599)
                ViewBindings.findChildViewById<TextView>(view, 2131363600) ?: throw missingView(view, 2131363600)
                val textView7 = ViewBindings.findChildViewById<TextView>(view, 2131363601)
                    ?: throw missingView(view, 2131363601)
                // The root has to be a ScrollView here, while the other binding branches cast to
                // ConstraintLayout. Eighteen children are passed in constructor order, with text
                // views and constraint layouts interleaved in pairs, so the order has to match the
                // parameters exactly.
                FragmentMarketingPremiumBinding(
                    view as ScrollView, imageFilterView, cardView, imageView1, imageView2, group,
                    childView1, childView2, textView1, textView2, textView3, constraintLayout1,
                    textView4, constraintLayout2, textView5, constraintLayout3, textView6,
                    constraintLayout4, textView7
                )
            }

            // Opens the nearby-range bottom sheet, but only when a location permission is present.
            9 -> {
                val fragment = preCreatedComponent as NearbyFragment
                // Without any location permission the sheet is never built. The else branch asks
                // for location and still returns Unit.
                if (fragment.hasAnyLocationPermission()) {
                    // The event is logged before the sheet is built, so it is recorded even if a
                    // missing view throws later.
                    fragment.logEvent("nearby_range_sheet")
                    if (fragment.bottomSheet != null) {
                        fragment.bottomSheet = null
                    }
                    // A new dialog is created on every call and replaces any earlier one, so the
                    // fragment only holds a reference to the latest sheet.
                    fragment.bottomSheet = BottomSheetDialog(fragment.requireContext())
                    // The layout is given by a numeric resource id, not an R.layout name. Its
                    // children are required in the same way as in the other branches.
                    val view = fragment.layoutInflater.inflate(2131558727, null, false)
                    ViewBindings.findChildViewById<TextView>(view, 2131362218) ?: throw missingView(view, 2131362218)
                    val otherRadiusText = ViewBindings.findChildViewById<TextView>(view, 2131362263)
                        ?: throw missingView(view, 2131362263)
                    val divider = ViewBindings.findChildViewById<View>(view, 2131362278)
                        ?: throw missingView(view, 2131362278)
                    ViewBindings.findChildViewById<TextView>(view, 2131362363) ?: throw missingView(view, 2131362363)
                    ViewBindings.findChildViewById<LinearLayout>(view, 2131362645)
                        ?: throw missingView(view, 2131362645)
                    val unitPrimaryText = ViewBindings.findChildViewById<TextView>(view, 2131362646)
                        ?: throw missingView(view, 2131362646)
                    val unitSecondaryText = ViewBindings.findChildViewById<TextView>(view, 2131362916)
                        ?: throw missingView(view, 2131362916)
                    val primaryButton = ViewBindings.findChildViewById<Button>(view, R.id.alarmDialogCancel)
                        ?: throw missingView(view, R.id.alarmDialogCancel)
                    ViewBindings.findChildViewById<ImageFilterView>(view, R.id.tfDivider)
                        ?: throw missingView(view, R.id.tfDivider)
                    val radius100Text = ViewBindings.findChildViewById<TextView>(view, 2131363454)
                        ?: throw missingView(view, 2131363454)
                    val radius200Text = ViewBindings.findChildViewById<TextView>(view, 2131363457)
                        ?: throw missingView(view, 2131363457)
                    val radius50Text = ViewBindings.findChildViewById<TextView>(view, 2131363463)
                        ?: throw missingView(view, 2131363463)
                    ViewBindings.findChildViewById<TextView>(view, 2131363544) ?: throw missingView(view, 2131363544)
                    val radiusInput = ViewBindings.findChildViewById<EditText>(view, 2131363565)
                        ?: throw missingView(view, 2131363565)
                    val secondaryButton = ViewBindings.findChildViewById<Button>(view, R.id.alarmDialogConfirm)
                        ?: throw missingView(view, R.id.alarmDialogConfirm)
                    // The binding is stored on the fragment before use, because setContentView,
                    // the highlighting below and the click listeners all read
                    // fragment.sheetBinding and not local variables.
                    fragment.sheetBinding = NearbyBinding(
                        view as ConstraintLayout, otherRadiusText, divider, unitPrimaryText,
                        unitSecondaryText, primaryButton, radius100Text, radius200Text, radius50Text,
                        radiusInput, secondaryButton
                    )
                    // Content is set before show, so the sheet opens already showing the binding's
                    // root.
                    fragment.bottomSheet?.setCancelable(true)
                    fragment.bottomSheet?.setContentView(fragment.sheetBinding.root)
                    fragment.bottomSheet?.show()
                    // The free-text radius field starts disabled, and nothing in this branch
                    // enables it.
                    fragment.sheetBinding.radiusInput.isEnabled = false
                    // Exactly one radius chip gets the highlight. A value of 50, 100 or 200
                    // selects its own chip, and any other value, for example 75 or 0, highlights
                    // otherRadiusText.
                    when (fragment.defaultRadius) {
                        50 -> {
                            fragment.sheetBinding.radius50Text.backgroundTintList =
                                ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated)
                            // As an ARGB int, -1 is opaque white, so the selected chip shows white
                            // text on the highlight tint.
                            fragment.sheetBinding.radius50Text.setTextColor(-1)
                        }

                        100 -> {
                            fragment.sheetBinding.radius100Text.backgroundTintList =
                                ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated)
                            fragment.sheetBinding.radius100Text.setTextColor(-1)
                        }

                        200 -> {
                            fragment.sheetBinding.radius200Text.backgroundTintList =
                                ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated)
                            fragment.sheetBinding.radius200Text.setTextColor(-1)
                        }

                        else -> {
                            fragment.sheetBinding.otherRadiusText.backgroundTintList =
                                ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated)
                            fragment.sheetBinding.otherRadiusText.setTextColor(-1)
                        }
                    }
                    // The stored nearbyUnit flag, true when unset, chooses which unit chip gets
                    // the selected tint and white text. The other chip gets the unselected tint
                    // and the chip_text_color state list. The two chips never end up both
                    // selected.
                    if (AppConfig.sharedPreferences.getBoolean("nearbyUnit", true)) {
                        fragment.sheetBinding.unitPrimaryText.backgroundTintList =
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated)
                        fragment.sheetBinding.unitSecondaryText.backgroundTintList =
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.cs_chip_unselected)
                        fragment.sheetBinding.unitPrimaryText.setTextColor(-1)
                        fragment.sheetBinding.unitSecondaryText.setTextColor(
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color)
                        )
                    } else {
                        fragment.sheetBinding.unitSecondaryText.backgroundTintList =
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated)
                        fragment.sheetBinding.unitPrimaryText.backgroundTintList =
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.cs_chip_unselected)
                        fragment.sheetBinding.unitSecondaryText.setTextColor(-1)
                        fragment.sheetBinding.unitPrimaryText.setTextColor(
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color)
                        )
                    }
                    // Each chip and button gets its own NearbyRangeClickListener holding the
                    // fragment and a distinct selector from 1 to 8. That selector decides the
                    // action inside the listener after the sheet is shown.
                    fragment.sheetBinding.unitPrimaryText.setOnClickListener(NearbyRangeClickListener(fragment, 1))
                    fragment.sheetBinding.unitSecondaryText.setOnClickListener(NearbyRangeClickListener(fragment, 2))
                    fragment.sheetBinding.radius50Text.setOnClickListener(NearbyRangeClickListener(fragment, 3))
                    fragment.sheetBinding.radius100Text.setOnClickListener(NearbyRangeClickListener(fragment, 4))
                    fragment.sheetBinding.radius200Text.setOnClickListener(NearbyRangeClickListener(fragment, 5))
                    fragment.sheetBinding.otherRadiusText.setOnClickListener(NearbyRangeClickListener(fragment, 6))
                    fragment.sheetBinding.secondaryButton.setOnClickListener(NearbyRangeClickListener(fragment, 7))
                    fragment.sheetBinding.primaryButton.setOnClickListener(NearbyRangeClickListener(fragment, 8))
                    unitResult
                } else {
                    // No sheet is built on this path, so sheetBinding and bottomSheet keep
                    // whatever they held before.
                    fragment.checkAndRequestLocation()
                    unitResult
                }
            }

            // Ticket scan screen binding.
            10 -> {
                val view = (preCreatedComponent as ScanTicketFragment).layoutInflater.inflate(
                    R.layout.fragment_scan_ticket,
                    null,
                    false
                )
                val imageFilterView = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.sfBackButton)
                    ?: throw missingView(view, R.id.sfBackButton)
                val codeScannerView = ViewBindings.findChildViewById<CodeScannerView>(view, 2131363214)
                    ?: throw missingView(view, 2131363214)
                // The binding is made of the root, the back control and the scanner view, and the
                // root must be a ConstraintLayout.
                FragmentScanTicketBinding(view as ConstraintLayout, imageFilterView, codeScannerView)
            }

            // Second intro screen binding with nine radio buttons.
            11 -> {
                val view = (preCreatedComponent as SecondIntroFragment).layoutInflater.inflate(
                    R.layout.fragment_second_intro,
                    null,
                    false
                )
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361956)
                    ?: throw missingView(view, 2131361956)
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362366)
                    ?: throw missingView(view, 2131362366)
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.nativeShimmer)
                    ?: throw missingView(view, R.id.nativeShimmer)
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363060)
                    ?: throw missingView(view, 2131363060)
                ViewBindings.findChildViewById<TextView>(view, 2131363113) ?: throw missingView(view, 2131363113)
                val radioButton1 = ViewBindings.findChildViewById<RadioButton>(view, 2131363114)
                    ?: throw missingView(view, 2131363114)
                val radioButton2 = ViewBindings.findChildViewById<RadioButton>(view, 2131363115)
                    ?: throw missingView(view, 2131363115)
                val radioButton3 = ViewBindings.findChildViewById<RadioButton>(view, 2131363116)
                    ?: throw missingView(view, 2131363116)
                val radioButton4 = ViewBindings.findChildViewById<RadioButton>(view, 2131363117)
                    ?: throw missingView(view, 2131363117)
                val radioButton5 = ViewBindings.findChildViewById<RadioButton>(view, 2131363118)
                    ?: throw missingView(view, 2131363118)
                val radioButton6 = ViewBindings.findChildViewById<RadioButton>(view, 2131363119)
                    ?: throw missingView(view, 2131363119)
                val radioButton7 = ViewBindings.findChildViewById<RadioButton>(view, 2131363120)
                    ?: throw missingView(view, 2131363120)
                val radioButton8 = ViewBindings.findChildViewById<RadioButton>(view, 2131363121)
                    ?: throw missingView(view, 2131363121)
                val radioButton9 = ViewBindings.findChildViewById<RadioButton>(view, 2131363122)
                    ?: throw missingView(view, 2131363122)
                ViewBindings.findChildViewById<ImageView>(view, R.id.sfPlaneIcon) ?: throw missingView(view, R.id.sfPlaneIcon)
                ViewBindings.findChildViewById<TextView>(view, R.id.sfFooterText) ?: throw missingView(view, R.id.sfFooterText)
                // The nine radio buttons are passed in the order they were looked up. Reordering
                // either the lookups or the parameters changes which option each binding field
                // points at.
                FragmentSecondIntroBinding(
                    view as ConstraintLayout, frameLayout, imageView, constraintLayout, radioButton1,
                    radioButton2, radioButton3, radioButton4, radioButton5, radioButton6,
                    radioButton7, radioButton8, radioButton9
                )
            }

            // Hash code of a serial descriptor.
            12 -> {
                val descriptor = preCreatedComponent as SerialDescriptorImpl
                // The descriptor's type-parameter descriptors are passed into hashCodeImpl, so
                // they form part of the input that the hash is computed from.
                descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }

            // Descriptor for an object serializer.
            13 -> {
                val serializer = preCreatedComponent as ObjectSerializer<*>
                // The name is always kotlin.Unit and the kind is OBJECT, whatever the serializer
                // is. The last argument is a DispatchConsumer holding the serializer and the
                // selector 13.
                Utils.buildSerialDescriptor(
                    "kotlin.Unit",
                    StructureKind.OBJECT,
                    arrayOf<SerialDescriptor>(),
                    DispatchConsumer(serializer, 13)
                )
            }

            // Tells the secondary listener whether the items list holds more than one entry.
            14 -> {
                // Because of the safe call, nothing happens when no secondaryListener is set, and
                // the branch still returns Unit. The Boolean is true only for two or more items,
                // so a size of 1 gives false and a size of 2 gives true.
                AppConfig.secondaryListener?.invoke(
                    1,
                    ((preCreatedComponent as ItemsFragment).adapter.items as ArrayList<*>).size > 1
                )
                unitResult
            }

            // Same as case 14, but the first argument is 2 and the count comes from ListFragment's
            // adapter.
            15 -> {
                // If the adapter's items are not an ArrayList, the cast throws ClassCastException
                // before the listener is reached.
                AppConfig.secondaryListener?.invoke(
                    2,
                    ((preCreatedComponent as ListFragment).adapter.items as ArrayList<*>).size > 1
                )
                unitResult
            }

            // Same check again with the first argument 0. Here the count comes from the differ's
            // current list instead of an items field.
            16 -> {
                AppConfig.secondaryListener?.invoke(
                    0,
                    (preCreatedComponent as HomeFragment).adapter.differ.currentList.size > 1
                )
                unitResult
            }

            // The iterator reads the array's elements in index order, one element per next call.
            17 -> (preCreatedComponent as Array<*>).iterator()

            // Returns the SavedStateHandle of a navigation back-stack entry.
            18 -> {
                val backStackEntry = (preCreatedComponent as NavBackStackEntry).impl
                // The check for attachment comes before the check for destruction. An entry that
                // was never attached therefore gets the first message even if its lifecycle is
                // already destroyed.
                if (!backStackEntry.savedStateRegistryAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the " + "NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " + "reaches the CREATED state).")
                }
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = backStackEntry.defaultFactory.value as ViewModelProvider.Factory
                // ViewModelProvider.get returns the view model already stored under that class
                // when there is one. Repeated calls through the same entry therefore return the
                // same handle until the store is cleared.
                ViewModelProvider(backStackEntry.entry, factory).get(StateHandleViewModel::class).handle
            }

            // Returns the owner's savedStateHandlesVM property directly.
            19 -> (preCreatedComponent as ViewModelStoreOwner).savedStateHandlesVM

            // Builds and wires a NavHostController for a NavHostFragment and restores any saved
            // navigation state.
            20 -> {
                val fragment = preCreatedComponent as NavHostFragment
                // A fragment's context is null until it is attached, so this branch throws if it
                // runs before onAttach.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)
                val impl = navController.impl
                // Moves the controller's lifecycle observer from any previous owner to this
                // fragment, so it follows one lifecycle only. When the fragment is already the
                // owner, the move is skipped.
                if (fragment != impl.lifecycleOwner) {
                    val previousOwner = impl.lifecycleOwner
                    val observer = impl.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    impl.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                // The view model may only change while the back queue is empty. Once a graph has
                // put entries on the queue, trying to switch stores throws.
                if (impl.viewModel != NavControllerViewModel.getInstance(viewModelStore)) {
                    if (!impl.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    impl.viewModel = NavControllerViewModel.getInstance(viewModelStore)
                }
                val navigatorProvider = impl.navigatorProvider
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager = fragment.childFragmentManager
                // The dialog navigator is registered before the fragment navigator. Both use the
                // fragment's child fragment manager, so destinations are hosted inside this
                // fragment.
                navigatorProvider.addNavigator(DialogFragmentNavigator(dialogContext, dialogFragmentManager))
                val fragmentContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // Fall back to the default container id when the host fragment has none.
                val containerId = if (id == 0 || id == -1) 2131362968 else id
                // For example, an id of 0 or -1 sends destination fragments into the fixed
                // container, while any other id, such as 42, uses that id as the container.
                navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, childFragmentManager, containerId))
                // consumeRestoredStateForKey returns the bundle only once per restore and returns
                // null on first creation. The restore block below therefore runs only when the
                // fragment is being recreated.
                val navControllerState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navControllerState != null) {
                    // The class loader is set before any typed reads, so that parcelables inside
                    // the bundle are read with the app's classes.
                    navControllerState.classLoader = context.classLoader
                    // When the key is present but its value is null, the SavedStateErrors helper
                    // is called. When the key is absent, the navigator state to restore stays
                    // null.
                    impl.navigatorStateToRestore =
                        if (navControllerState.containsKey("android-support-nav:controller:navigatorState")) {
                            navControllerState.getBundle("android-support-nav:controller:navigatorState")
                                ?: SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:navigatorState")
                        } else {
                            null
                        }
                    // The saved back stack is read as a parcelable list and turned into an array.
                    // An absent key leaves it null.
                    impl.backStackToRestore =
                        if (navControllerState.containsKey("android-support-nav:controller:backStack")) {
                            Utils.getParcelableList(navControllerState, "android-support-nav:controller:backStack")
                                .toTypedArray()
                        } else {
                            null
                        }
                    val backStackStates = impl.backStackStates
                    // The map is cleared before it is refilled, so that states from an earlier
                    // restore do not mix with this bundle's states.
                    backStackStates.clear()
                    // Both keys have to be present. If only one of them is there, backStackMap is
                    // left unchanged.
                    if (navControllerState.containsKey("android-support-nav:controller:backStackDestIds")
                        && navControllerState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val intArray = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:backStackDestIds")
                        val stringArrayList = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:backStackIds")
                        // i walks stringArrayList in step with intArray, so ids pair up by
                        // position, and an empty string is stored as null. For example, dest ids
                        // [5, 7] with ids ["a", ""] map 5 to "a" and 7 to null. An id list shorter
                        // than the int array throws IndexOutOfBoundsException.
                        var i = 0
                        for (destId in intArray) {
                            val next = i + 1
                            impl.backStackMap.put(
                                destId,
                                if (stringArrayList[i] != "") stringArrayList[i] else null
                            )
                            i = next
                        }
                    }
                    if (navControllerState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: SavedStateErrors.keyOrValueNotFoundError("android-support-nav:controller:backStackStates")
                        // Each listed state id has its own bundle key. Ids whose key is missing
                        // are skipped and not stored as empty deques.
                        for (stateId in stateIds) {
                            val key = "android-support-nav:controller:backStackStates:$stateId"
                            if (navControllerState.containsKey(key)) {
                                val list = Utils.getParcelableList(
                                    navControllerState,
                                    "android-support-nav:controller:backStackStates:$stateId"
                                )
                                // The deque is sized from the list, and the entries keep list
                                // order with the first element at the head.
                                val deque = ArrayDeque<NavBackStackEntryState>(list.size)
                                for (entryState in list) {
                                    deque.addLast(NavBackStackEntryState(entryState))
                                }
                                backStackStates.put(stateId, deque)
                            }
                        }
                    }
                    // Reading the flag once with default false and once with default true tells an
                    // absent key apart from a stored false. Both of those cases end up false, so
                    // only a stored true sets deepLinkHandled.
                    val deepLinkHandled = navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val handled: Boolean? =
                        if (!deepLinkHandled && navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            deepLinkHandled
                        }
                    navController.deepLinkHandled = handled ?: false
                }
                // The provider is registered whether or not state was restored, so the
                // controller's state is saved on every later save. StateSaver with selector 3
                // wraps the controller.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    StateSaver(navController, 3)
                )
                val graphIdState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id overrides the fragment's own graphId field before the graph
                // is chosen below.
                if (graphIdState != null) {
                    fragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                // Registered after the restore is consumed. StateSaver with selector 4 wraps the
                // fragment itself.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    StateSaver(fragment, 4)
                )
                // A non-zero graphId on the fragment wins and is inflated with no start arguments.
                // Otherwise the arguments bundle supplies both the graph id and the start
                // destination arguments.
                val graphId = fragment.graphId
                if (graphId != 0) {
                    impl.setGraph(navController.navInflater.inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    // When neither source gives a non-zero id, no graph is set at this point.
                    if (argumentGraphId != 0) {
                        impl.setGraph(navController.navInflater.inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                // The controller is returned whether or not a graph was set.
                navController
            }

            // Only the string argument is supplied, and the two nulls leave the other constructor
            // parameters empty.
            21 -> NavDeepLink(preCreatedComponent as String, null, null)

            // Reports the activity as fully drawn and then returns null, unlike the side-effect
            // branches that return Unit.
            22 -> {
                (preCreatedComponent as ComponentActivity).reportFullyDrawn()
                null
            }

            // Terms screen binding.
            23 -> {
                val view = (preCreatedComponent as TermsActivity).layoutInflater
                    .inflate(R.layout.activity_terms, null, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.sfBackButton)
                    ?: throw missingView(view, R.id.sfBackButton)
                ViewBindings.findChildViewById<TextView>(view, R.id.termsTitleText) ?: throw missingView(view, R.id.termsTitleText)
                ViewBindings.findChildViewById<TextView>(view, R.id.sfRouteButton) ?: throw missingView(view, R.id.sfRouteButton)
                // Only the back image is kept. The title and route lookups exist only to require
                // that those ids are in the layout.
                ActivityTermsBinding(view as ConstraintLayout, imageView)
            }

            24 -> {
                // Any exception thrown by call(), checked ones included, passes out of invoke
                // unchanged.
                val c2 = preCreatedComponent as Callable<*>
                c2.call()
            }

            // Returns whatever the factory creates, with no caching, so each invoke calls create
            // again.
            25 -> (preCreatedComponent as ValueFactory).create()

            // Opens the driver with the fixed name ":memory:" and returns the result of open.
            26 -> (preCreatedComponent as DatabaseDriver).open(":memory:")

            // Returns the stored component as it is, which makes this supplier a constant
            // function.
            27 -> preCreatedComponent

            else -> {
                // Default for every entryPoint not listed above. Each call adds a new
                // RecreateObserver to the owner's lifecycle, so invoking this branch twice
                // registers two observers.
                val owner = preCreatedComponent as StateRegistryOwner
                owner.lifecycle.addObserver(RecreateObserver(owner))
                unitResult
            }
        }
    }

    // Error raised when a required child view is absent from an inflated layout.
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
