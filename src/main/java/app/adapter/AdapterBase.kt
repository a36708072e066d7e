/*
 * Bridges many unrelated callback and adapter interfaces onto one object that holds a single
 * untyped delegate and an integer kind. Each interface method casts the delegate to the type it
 * needs, then forwards the call or reacts to it, so only the methods that match the delegate given
 * at construction can be used; any other call fails at its cast. The secondary constructors pair a
 * specific delegate with a specific kind: a thread pool with 19, a content builder with 2,
 * preferences with 18 and content info with 3. Callbacks shared by several screens, such as the
 * purchase and native-ad callbacks, branch on kind to choose the cast. The window-insets listener
 * resizes an action-mode view and a status guard view owned by the delegate and returns adjusted
 * insets, while the companion supplies default delegates per kind and wraps images for the
 * image-reader methods.
 */
package adapter

import app.flightmap.AppUtilsKt
import app.flightmap.hideView
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilders
import viewcompat.ContentInfoCompat
import viewcompat.DelayedCallbackHolder
import viewcompat.OnApplyInsetsListener
import viewcompat.RootInsets
import viewcompat.ViewCompat
import viewcompat.WindowInsetsCompat
import content.ContentInfoWrapper
import inputcontent.InputContentInfoImpl
import image.CameraImage
import image.SettableCameraImage
import camera.ImageAvailableListener
import camera.ImageReaderSource
import camera.ImageTags
import camera.ValueObserver
import capture.WrappedImageInfo
import imaging.ImageInfoSnapshot
import reader.BackPressedDispatcher
import tasks.ContinuationTask
import device.quirks.QuirkLocator
import handler.GifCallback
import function.ConsumerAction
import decor.DecorDelegate
import widget.FitSystemWindowsApi29
import widget.FitSystemWindowsUtil
import res.ContextColors
import scope.ActionScope
import scope.ScopeAction
import logging.CoroutineUtils
import http.ConvertValue
import threads.ExecutorThreadFactory
import billing.PurchaseListener
import app.nativead.NativeAdListener
import app.nativead.NativeAdManager
import holder.DelegateHolder
import ads.NativeAdCallback
import navigation.FragmentNavigator
import viewmodel.ViewModelFactory
import completion.CompleterResolver
import completion.ResultCompleter
import rest.FutureWrapper
import rest.HttpCall
import rest.ResponseAdapter
import rest.ValueConverter
import serialization.DescriptorKey
import json.LookupKey
import coroutines.AppDispatchers
import coroutines.CoroutineBuilders
import dispatch.DispatcherProvider
import app.flight.coroutines.FlightDetailAdLoader
import app.flight.coroutines.FlightDetailSupplier
import app.flight.coroutines.SearchAdLoader
import app.flight.coroutines.SearchFragmentAction
import airline.detail.AirlineAdPresenter
import chip.ChipBinding
import crash.CrashController
import crash.TaskAwaiter
import crash.UncaughtExceptionTask
import crash.TabTitleProvider
import futures.FutureHolder

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.Purchase
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.MarketingPremiumFragment
import com.gardarel.flightdetector.ui.SearchFragment
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import com.gardarel.flightdetector.ui.premium.HesitantPremium
import com.obbetor.iap.billing.model.ErrorType
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.nativead.NativeAd
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.z_2
import com.vungle.mediation.VungleInterstitialAdapter

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.system.exitProcess

// Shared adapter: `kind` selects which of the implemented callbacks the delegate serves.
class AdapterBase(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int
) : ContentInfoBuilder,
    ImageReaderSource,
    NativeAdListener,
    PurchaseListener,
    ValueObserver,
    z_2,
    CompleterResolver,
    ScopeAction,
    NativeAdCallback,
    ViewModelFactory,
    ResponseAdapter,
    ValueConverter,
    OnApplyInsetsListener,
    BiddingTokenCallback {

    /**
     * The delegate comes from initialDelegate, so the kind alone decides what object the methods
     * later cast; for example, kind 5 starts with an empty HashSet.
     */
    constructor(kind: Int) : this(initialDelegate(kind), kind) {
        if (kind == 23) {
            // The handler itself is not kept
            Handler(Looper.getMainLooper(), GifCallback(this, 1))
        }
    }

    /**
     * Builds a cached-style pool with kind 19: no core threads, no thread limit, and idle threads
     * end after 60 seconds. The SynchronousQueue holds no tasks, so each submission goes to an
     * idle thread or starts a new one.
     */
    constructor(threadFactory: ExecutorThreadFactory) : this(
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        ),
        19
    )

    /**
     * Kind 2 wraps a builder made from the clip data and i; build, setLinkUri, setFlags and
     * setExtras all cast this delegate to the platform ContentInfo.Builder.
     */
    constructor(data: ClipData, i: Int) : this(ContentInfoBuilders.newBuilder(data, i), 2)

    /**
     * Opens the preferences through a device-protected storage context, so they live in
     * device-encrypted storage rather than credential-encrypted storage; the instance gets kind
     * 18.
     */
    constructor(context: Context) : this(
        context.createDeviceProtectedStorageContext()
            .getSharedPreferences("billing_preferences", 0),
        18
    )

    /**
     * Kind 3; the SDK check picks the implementation, with API 25 and up using
     * InputContentInfoImpl and older releases using a DelayedCallbackHolder built with the same
     * three values and 4.
     */
    constructor(uri: Uri, description: ClipDescription, uri2: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfoImpl(uri, description, uri2)
        } else {
            DelayedCallbackHolder(uri, description, uri2, 4)
        },
        3
    )

    override fun onPurchaseConsumed(purchase: Purchase?) {
        val i = this.kind

    }

    /**
     * Results from the reader are rewrapped through wrapImage, so a null from the reader stays
     * null and a real image gains a size and a timestamp-only info snapshot.
     */
    override fun acquireLatestImage(): CameraImage? =
        AdapterBase.Companion.wrapImage((delegate as BackPressedDispatcher).acquireLatestImage())

    /**
     * This and the other plain image-reader methods pass straight through to the delegate cast as
     * BackPressedDispatcher; only the two acquire methods transform what comes back.
     */
    override fun getMaxImages(): Int =
        (delegate as BackPressedDispatcher).getMaxImages()

    /**
     * Builds the platform ContentInfo, which exists only from API 31, and wraps it twice, first in
     * ContentInfoWrapper and then in ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat(ContentInfoWrapper((delegate as ContentInfo.Builder).build()))

    override fun clearOnImageAvailableListener() {
        (delegate as BackPressedDispatcher).clearOnImageAvailableListener()
    }

    override fun close() {
        (delegate as BackPressedDispatcher).close()
    }

    /**
     * The argument must be a ConvertValue; the delegate's result is wrapped in Optional, so a null
     * conversion yields an empty Optional instead of null.
     */
    override fun convert(o: Any?): Any? =
        Optional.ofNullable((delegate as ValueConverter).convert((o as ConvertValue)))

    /**
     * The delegate itself is the Type reported as the response type, so this adapter must be built
     * with a Type as delegate.
     */
    override fun responseType(): Type =
        delegate as Type

    override fun setLinkUri(uri: Uri?) {
        ContentInfoBuilders.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * Each observed value is passed unchanged to the delegate's accept.
     */
    override fun onNewData(o: Any?) {
        (delegate as ConsumerAction).accept(o)
    }

    override fun getImageFormat(): Int =
        (delegate as BackPressedDispatcher).getImageFormat()

    override fun getHeight(): Int =
        (delegate as BackPressedDispatcher).getHeight()

    override fun getWidth(): Int =
        (delegate as BackPressedDispatcher).getWidth()

    /**
     * Returns the FutureWrapper at once, before any response exists; the call is enqueued
     * asynchronously with a callback built from that future and 3, and that callback is what can
     * complete it later.
     */
    override fun adapt(call: HttpCall): Any {
        val future = FutureWrapper(call)
        call.enqueue(com.google.android.material.datepicker.h_2(future, 3))
        return future
    }

    /**
     * The caller's listener is not handed to the reader directly but wrapped in a ContinuationTask
     * together with this adapter and 9, and the reader runs that wrapper on the given executor.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        (delegate as BackPressedDispatcher).setOnImageAvailableListener(ContinuationTask(9, this, listener), executor)
    }

    override fun setFlags(flags: Int) {
        ContentInfoBuilders.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun getSurface(): Surface =
        (delegate as BackPressedDispatcher).getSurface()

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The incoming top inset is kept so the end of the method can tell whether
        // systemWindowInsetTop was zeroed and new insets must be built.
        val topInset = insets.getSystemWindowInsetTop()
        val behavior = delegate as DecorDelegate
        var systemWindowInsetTop = insets.getSystemWindowInsetTop()
        val anchorView = behavior.actionModeView
        val showStatusGuard: Boolean
        // Margin work happens only when the delegate has an action-mode view with margin layout
        // params; otherwise the status guard, if any, ends up hidden.
        if (anchorView != null && anchorView.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = anchorView.layoutParams as ViewGroup.MarginLayoutParams
            var layoutChanged = true
            if (anchorView.isShown) {
                // The two scratch rects are allocated once on first use and reused on later
                // passes, so each pass does not allocate.
                if (behavior.tempRect1 == null) {
                    behavior.tempRect1 = Rect()
                    behavior.tempRect2 = Rect()
                }
                val insetsRect: Rect = behavior.tempRect1
                val childRect: Rect = behavior.tempRect2
                // insetsRect starts as the raw system window insets, and the fitting step below
                // can change it; its top, left and right are later read back as the action-mode
                // view's margins.
                insetsRect.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val subDecor = behavior.subDecor
                // Let the decor fit the insets rect; before API 29 this goes through reflection
                if (Build.VERSION.SDK_INT >= 29) {
                    FitSystemWindowsApi29.computeFitSystemWindows(subDecor, insetsRect, childRect)
                } else {
                    // The reflective lookup runs at most once per process, because the flag is set
                    // before the attempt; if the method is missing, the field stays unset and
                    // insetsRect keeps the raw insets.
                    if (!FitSystemWindowsUtil.methodFetched) {
                        FitSystemWindowsUtil.methodFetched = true
                        try {
                            val computeMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            FitSystemWindowsUtil.computeFitSystemWindowsMethod = computeMethod
                            if (!computeMethod.isAccessible) {
                                FitSystemWindowsUtil.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = FitSystemWindowsUtil.computeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            // A failed reflective call is logged and swallowed, so inset handling
                            // goes on with whatever insetsRect holds.
                            method.invoke(subDecor, insetsRect, childRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                // The guard's side margins come from the sub-decor's root insets, and they fall
                // back to 0 when no root insets are available.
                val rootInsets = RootInsets.of(behavior.subDecor)
                val leftInset = rootInsets?.getSystemWindowInsetLeft() ?: 0
                val rightInset = rootInsets?.getSystemWindowInsetRight() ?: 0
                val marginsChanged: Boolean
                // Margins are written only when they differ, and marginsChanged records this so
                // setLayoutParams runs only on a real change; for example, a top margin of 0
                // against an inset top of 63 becomes 63 and marks a change.
                if (lp.topMargin == top && lp.leftMargin == left && lp.rightMargin == right) {
                    marginsChanged = false
                } else {
                    lp.topMargin = top
                    lp.leftMargin = left
                    lp.rightMargin = right
                    marginsChanged = true
                }
                val context = behavior.context
                // The guard is created lazily the first time the top is positive, starts GONE, and
                // is added with a height equal to the new top margin. When a guard already exists,
                // it is resized only if its height or side margins differ; when the top is 0 and
                // no guard exists, nothing is created.
                if (top > 0 && behavior.statusGuard == null) {
                    behavior.statusGuard = View(context)
                        .apply {
                            visibility = View.GONE
                        }

                    val status = FrameLayout.LayoutParams(-1, lp.topMargin, 51)
                    status.leftMargin = leftInset
                    status.rightMargin = rightInset

                    behavior.subDecor.addView(behavior.statusGuard, -1, status)
                } else {
                    behavior.statusGuard?.let {
                        val lp2 = it.layoutParams as ViewGroup.MarginLayoutParams
                        if (lp2.height != lp.topMargin || lp2.leftMargin != leftInset || lp2.rightMargin != rightInset) {
                            lp2.height = lp.topMargin
                            lp2.leftMargin = leftInset
                            lp2.rightMargin = rightInset
                            behavior.statusGuard.setLayoutParams(lp2)
                        }
                    }
                }
                val statusBarBackgroundView: View? = behavior.statusGuard
                val hasStatusGuard = statusBarBackgroundView != null
                // A background color is set only while the guard is not yet visible, and the
                // 0x2000 bit of the window's system UI visibility selects one of two color
                // resources.
                if (statusBarBackgroundView != null && statusBarBackgroundView.visibility != View.VISIBLE) {
                    val guard = behavior.statusGuard
                    val vis: Int = guard.windowSystemUiVisibility
                    guard.setBackgroundColor(
                        if ((vis and 0x2000) != 0) ContextColors.getColor(context, 2131099654)
                        else ContextColors.getColor(context, 2131099653)
                    )
                }
                // Unless action mode overlays the content, a present guard consumes the top inset,
                // so the insets passed on carry a top of 0.
                if (!behavior.overlayActionMode && hasStatusGuard) {
                    systemWindowInsetTop = 0
                }
                showStatusGuard = hasStatusGuard
                // In the shown case, layoutChanged now follows whether the margins were actually
                // rewritten.
                layoutChanged = marginsChanged
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                behavior.actionModeView.setLayoutParams(lp)
            }
        } else {
            showStatusGuard = false
        }

        // Visibility is set last, after all branches, so the guard shows only when the action-mode
        // view is shown and a guard exists.
        val statusGuard: View? = behavior.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // New insets are built only when the top value changed; for example, raw insets of 0, 63,
        // 0, 48 become 0, 0, 0, 48 while left, right and bottom are kept.
        val result = if (topInset != systemWindowInsetTop) {
            insets.replaceSystemWindowInsets(
                insets.getSystemWindowInsetLeft(),
                systemWindowInsetTop,
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom()
            )
        } else {
            insets
        }
        // The possibly adjusted insets then go through the view's default inset handling, and that
        // result is returned.
        return ViewCompat.onApplyWindowInsets(view, result)
    }

    /**
     * The delegate is invoked as a function of the scope, and its return value is returned
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun perform(scope: ActionScope): Any? =
        (delegate as (ActionScope) -> Any?).invoke(scope)

    override fun acquireNextImage(): CameraImage? =
        AdapterBase.Companion.wrapImage((delegate as BackPressedDispatcher).acquireNextImage())

    /**
     * The listener that VungleInterstitialAdapter.j returns for the delegate gets a click and then
     * an open, in that order; nothing is reported when it is null.
     */
    override fun onAdClicked(ad: BaseAd) {
        if (VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter)
                .onAdClicked(delegate as VungleInterstitialAdapter?)
            VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter)
                .onAdOpened(delegate as VungleInterstitialAdapter?)
        }
    }

    override fun onAdEnd(ad: BaseAd) {

    }

    /**
     * The converted error is always logged, but it reaches the listener only when j returns one.
     */
    override fun onAdFailedToLoad(ad: BaseAd, error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        if (VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter)
                .onAdFailedToLoad(delegate as VungleInterstitialAdapter?, adError)
        }
    }

    /**
     * Play failures are logged and reported to no listener.
     */
    override fun onAdFailedToPlay(ad: BaseAd, error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(ad: BaseAd) {
    }

    override fun onAdLeftApplication(ad: BaseAd) {
        if (VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter)
                .onAdLeftApplication(delegate as VungleInterstitialAdapter?)
        }
    }

    /**
     * Load success is forwarded in the same null-guarded way as clicks and leaving the
     * application.
     */
    override fun onAdLoaded(ad: BaseAd) {
        if (VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(delegate as VungleInterstitialAdapter)
                .onAdLoaded(delegate as VungleInterstitialAdapter?)
        }
    }

    override fun onAdStart(ad: BaseAd) {

    }

    /**
     * The collected token is passed as the success value of the delegate's SignalCallbacks.
     */
    override fun onBiddingTokenCollected(str: String) {
        (delegate as SignalCallbacks).onSuccess(str)
    }

    /**
     * Observer errors are logged under a fixed tag and not rethrown, so the stream's failure ends
     * here.
     */
    override fun onError(e: Throwable) {
        CoroutineUtils.logError("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    @Suppress("UNCHECKED_CAST")
    fun lookup(descriptor: DescriptorKey, key: LookupKey?): Any? {
        val map = (delegate as ConcurrentHashMap<DescriptorKey, Map<LookupKey?, Any?>>)[descriptor] ?: return null
        return map[key]
    }


    fun getDelegate(): DelegateHolder {
        return delegate as DelegateHolder
    }

    /**
     * Kind 6 reads the activity from a MarketingPremiumFragment and every other kind from a
     * HesitantPremium. A detached fragment returns without action; otherwise MainActivity is
     * started with the given flags and the process is ended with exitProcess(0) right after
     * startActivity.
     */
    override fun onPurchaseAcknowledged(purchase: Purchase?) {
        when (this.kind) {
            6 -> {
                val activity = (delegate as MarketingPremiumFragment).activity ?: return
                val intent = Intent(activity, MainActivity::class.java).apply {
                    flags = 268468224
                }
                activity.startActivity(intent)
                exitProcess(0)
            }

            else -> {
                val activity = (delegate as HesitantPremium).activity ?: return
                val mainIntent =
                    Intent(activity, MainActivity::class.java)
                        .apply {
                            flags = 268468224
                        }
                activity.startActivity(mainIntent)
                exitProcess(0)
            }
        }
    }

    override fun onBillingError(error: ErrorType) {
        when (this.kind) {
            6 -> {
                error.ordinal
            }

            else -> {
                error.ordinal
            }
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoBuilders.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    private fun handlePurchase(purchase: Purchase) {
    }

    private fun handlePurchaseRetry(purchase: Purchase) {
    }

    /**
     * Kind 5 serves FlightDetailFragment, kind 7 SearchFragment and any other kind
     * AirlineDetailFragment; each logs the load and returns early when the fragment has no
     * activity. The loader coroutine runs in the fragment's lifecycleScope on the main dispatcher,
     * so it is cancelled when that lifecycle is destroyed.
     */
    override fun onNativeAdLoaded(ad: NativeAd?) {
        when (this.kind) {
            5 -> {
                FragmentNavigator.logNativeAdLoaded()
                val f = delegate as FlightDetailFragment
                if (f.activity == null) {
                    return
                }
                val viewLifecycleOwner =
                    f.lifecycleScope
                val coroutineDispatcher = AppDispatchers.defaultDispatcher
                CoroutineBuilders.launch(
                    viewLifecycleOwner,
                    DispatcherProvider.mainDispatcher,
                    FlightDetailAdLoader(f, null), 2
                )
            }

            7 -> {
                FragmentNavigator.logNativeAdLoaded()
                val f = delegate as SearchFragment
                if (f.activity == null) {
                    return
                }
                val viewLifecycleOwner =
                    f.lifecycleScope
                val coroutineDispatcher = AppDispatchers.defaultDispatcher
                CoroutineBuilders.launch(
                    viewLifecycleOwner,
                    DispatcherProvider.mainDispatcher,
                    SearchAdLoader(f, null),
                    2
                )
            }

            else -> {
                FragmentNavigator.logNativeAdLoaded()
                val f = delegate as AirlineDetailFragment
                if (f.activity == null) {
                    return
                }
                val viewLifecycleOwner =
                    f.lifecycleScope
                val coroutineDispatcher = AppDispatchers.defaultDispatcher
                CoroutineBuilders.launch(
                    viewLifecycleOwner,
                    DispatcherProvider.mainDispatcher,
                    AirlineAdPresenter(f, null),
                    2
                )
            }
        }
    }

    /**
     * Each kind logs the failure first. Kind 5 hides the ad container and separator, then shows a
     * fallback ad in adFrame under "flight_detail" if still attached, and kind 7 hides nothing and
     * shows a fallback under "main". Any other kind only hides the container and shows no
     * fallback.
     */
    override fun onNativeAdFailed(str: String?) {
        when (this.kind) {
            5 -> {
                FragmentNavigator.logNativeAdFailed(str)
                AppUtilsKt.defaultFlags
                val f = delegate as FlightDetailFragment
                val binding = f.binding
                AppUtilsKt.hideView(binding.adContainer)

                val binding2 = f.binding
                AppUtilsKt.hideView(binding2.adSeparator)



                // The fallback needs a live activity, so after detachment only the hiding above
                // takes effect.
                val mainActivity = f.activity
                if (mainActivity != null) {
                    val adId = NativeAdManager.nativeAd
                    val binding3 = f.binding
                    val frameLayout = binding3.adFrame
                    val binding4 = f.binding
                    val nativeAdView = binding4.nativeAdView

                    val flightDetailSupplier = FlightDetailSupplier(f, 1)
                    NativeAdManager.showFallbackAd(mainActivity, frameLayout, nativeAdView, "flight_detail", flightDetailSupplier)
                }

            }

            7 -> {
                FragmentNavigator.logNativeAdFailed(str)



                val f = delegate as SearchFragment
                val mainActivity = f.activity
                if (mainActivity != null) {
                    val adId = NativeAdManager.nativeAd
                    val binding3 = f.binding
                    val frameLayout = binding3.adFrame as FrameLayout
                    val binding4 = f.binding
                    val nativeAdView = binding4.nativeAdView

                    val searchFragmentAction = SearchFragmentAction(f, 2)
                    NativeAdManager.showFallbackAd(mainActivity, frameLayout, nativeAdView, "main", searchFragmentAction)
                }

            }

            else -> {
                FragmentNavigator.logNativeAdFailed(str)
                AppUtilsKt.defaultFlags
                val f = delegate as AirlineDetailFragment
                val binding = f.binding
                AppUtilsKt.hideView(binding.adContainer as ConstraintLayout)
            }
        }

    }

    /**
     * Handles one crash at a time by locking on the delegate's CrashController, so a second
     * crashing thread waits until the first finishes. The debug line is written only when the tag
     * is loggable at debug level.
     */
    fun handleUncaughtException(settingsProvider: ChipBinding, thread: Thread, e: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            FragmentNavigator.assertWorkerThread()
            // The timestamp is taken before queuing, so the task records when the crash was
            // handled rather than when it ran.
            val currentTimeMillis = System.currentTimeMillis()

            val worker = controller.executors.defaultWorker
            val exceptionTask = UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settingsProvider)
            // Queue the handling behind the worker's pending tasks
            val task = synchronized(worker.lock) {
                // Appending to the tail and storing the new tail under the worker's lock keeps
                // tasks in submission order, so a task queued later runs after this one.
                val next = worker.tail.continueWithTask(worker.executor, TabTitleProvider(exceptionTask, 20))
                worker.tail = next
                next
            }
            try {
                // Blocks until the queued task completes; a timeout or any other exception is
                // logged, and in every case the method returns normally.
                TaskAwaiter.await(task)
                return
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
                return
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
                return
            }
        }
    }

    /**
     * An empty update list is ignored; a non-empty one, whatever its purchase states, leads to the
     * same restart as onPurchaseAcknowledged, using MarketingPremiumFragment for kind 6 and
     * HesitantPremium otherwise.
     */
    override fun onPurchasesUpdated(l: List<Purchase>) {
        when (this.kind) {
            6 -> {
                if (l.isEmpty()) {
                    return
                }
                val activity = (delegate as MarketingPremiumFragment).activity
                if (activity != null) {
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        flags = 268468224
                    }
                    activity.startActivity(intent)
                    exitProcess(0)
                }
            }

            else -> {
                if (l.isEmpty()) {
                    return
                }
                val activity = (delegate as HesitantPremium).activity
                if (activity != null) {
                    val mainActivity =
                        Intent(activity, MainActivity::class.java)
                            .apply {
                                flags = 268468224
                            }
                    activity.startActivity(mainActivity)
                    exitProcess(0)
                }
            }
        }
    }

    /**
     * A completer can be attached once: the check is given the condition that none is set yet, and
     * the returned label embeds the future's string form.
     */
    override fun attachCompleter(result: ResultCompleter): Any? {
        val future = delegate as FutureHolder
        FragmentNavigator.checkState("The result can only set once!", future.completer == null)
        future.completer = result
        return "FutureChain[$future]"
    }

    companion object {
        @Volatile
        var instance: AdapterBase? = null
        var lastInstance: AdapterBase? = null

        // Backing object for the constructors that only take a kind
        private fun initialDelegate(kind: Int): Any? =
            when (kind) {
                1 -> QuirkLocator.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                16 -> ConcurrentHashMap<Any, Any>(16)
                17 -> null
                23 -> kotlin.Any()
                else -> {
                    HashSet<Any>()
                }
            }

        /**
         * Returns null for a null image; otherwise keeps the image, takes its size from its own
         * width and height, and builds a fresh info snapshot with empty tags that carries over
         * only the timestamp.
         */
        @JvmStatic
        fun wrapImage(image: CameraImage?): SettableCameraImage? {
            if (image == null) {
                return null
            }
            val tags = ImageTags.EMPTY
            return SettableCameraImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                WrappedImageInfo(ImageInfoSnapshot(null, tags, image.getImageInfo().getTimestamp()))
            )
        }
    }
}
