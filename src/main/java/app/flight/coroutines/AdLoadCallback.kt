/*
 * Supplies three actions to an Eta fragment, chosen by an integer selector fixed at construction.
 * Selector 0 inflates a layout and wraps its views in a FragmentBinding, which it returns.
 * Selector 1 either shows an ad that is already waiting or starts loading one, registering a
 * SelectorCallback to receive the result. Any other selector navigates only when the current
 * back-stack entry matches a given destination; selectors 1 and above return Unit.
 */
package app.flight.coroutines

import app.flightmap.AppUtilsKt
import app.flightmap.isNetworkAvailable
import app.nativead.NativeAdManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.SelectorCallback
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.binding.FragmentBinding
import app.flightmap.AppConfig

class AdLoadCallback : () -> Any {
    val selector : Int
    val fragment : Eta

    constructor(fragment: Eta, selector: Int) {
        this.selector = selector
        this.fragment = fragment
    }

    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                val newViewHierarchy = fragment.layoutInflater.inflate(2131558493, null, false)
                // Looks up a view by id in the new hierarchy and throws a NullPointerException
                // naming the missing resource, so a layout mismatch fails at inflation rather than
                // later.
                @Suppress("UNCHECKED_CAST")
                fun <T : View> findVH(id: Int): T = T8.l.g(id, newViewHierarchy) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + newViewHierarchy.resources.getResourceName(id))

                val adContainer = findVH<FrameLayout>(2131361956)
                val headerLayout = findVH<ConstraintLayout>(2131362084)
                // The result of this lookup and the other bare lookups is discarded, but each one
                // still throws if the layout lacks the view.
                findVH<TextView>(2131362125)
                findVH<TextView>(2131362126)
                findVH<ImageView>(2131362419)
                val titleText = findVH<TextView>(2131362533)
                val subtitleText = findVH<TextView>(2131362534)
                findVH<ImageView>(2131362625)
                findVH<ImageView>(2131362626)
                val shimmerLayout = findVH<ShimmerFrameLayout>(2131362677)
                val adLayout = findVH<ConstraintLayout>(2131363060)
                val contentLayout = findVH<ConstraintLayout>(2131363077)
                val recyclerView = findVH<RecyclerView>(2131363138)
                val lineView = findVH<View>(2131363147)
                findVH<TextView>(2131363452)
                findVH<TextView>(2131363456)
                findVH<TextView>(2131363476)
                findVH<TextView>(2131363512)
                findVH<TextView>(2131363520)

                // The root cast requires the inflated layout's top view to be a ScrollView;
                // otherwise a ClassCastException is thrown.
                FragmentBinding(
                    newViewHierarchy as ScrollView,
                    adContainer,
                    headerLayout,
                    titleText,
                    subtitleText,
                    shimmerLayout,
                    adLayout,
                    contentLayout,
                    recyclerView,
                    lineView,
                )
            }
            1 -> {
                val eta = fragment
                // A visible ad container is taken to mean an ad is already on screen, so the call
                // stops here.
                if (eta.binding.adContainer.visibility == View.VISIBLE) {
                    return Unit
                }

                val context = eta.activity ?: return Unit
                // Ads are skipped for onboarded users, when there is no network, or when the
                // fragment has no activity.
                if (AppConfig.isOnboarded || !AppUtilsKt.isNetworkAvailable(context)) return Unit

                // An ad loaded earlier is shown at once instead of starting a new request.
                val readyAd = NativeAdManager.takePendingAd()
                if (readyAd != null) {
                    eta.showNativeAd(readyAd)
                    return Unit
                }

                val appContext = eta.activity ?: return Unit
                if (!AppConfig.isOnboarded) {
                    // The ad layout is made visible before the request, and the listener is set
                    // afterwards, so a later load is reported through SelectorCallback with
                    // selector 8.
                    AppUtilsKt.makeVisible(eta.binding.adLayout, true)
                    val adUnitId = appContext.getString(2132017732)
                    NativeAdManager.preloadNativeAd(appContext, adUnitId, "flybot")
                    NativeAdManager.adListener = SelectorCallback(eta, 8)
                }
                Unit
            }
            else -> {
                val homeFragPointer = fragment
                val backStackEntry = T7.A_2.n(homeFragPointer).b.f()
                // Navigation runs only when a back-stack entry exists and its destination id
                // equals the given resource id.
                if (backStackEntry != null && backStackEntry.b.e == 2131362691) {
                    T7.A_2.n(homeFragPointer).c(2131361882, null, null)
                }
                Unit
            }
        }
    }
}
