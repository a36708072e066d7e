/*
 * Adapts a set of small callback interfaces, mostly with fixed answers, direct casts or immediate
 * throws, and hosts a Play Billing purchase handler, a cache-entry registration routine and static
 * factories. handlePurchase reads shared BillingState for the client, product details and
 * consumable ids, then issues an acknowledge request, a consume request, both or neither.
 * registerCacheEntry shares CacheRegistry entries across callers under a class-level lock, then
 * notifies Helpers.callback. The companion object holds stateless helpers for path checks,
 * calendar style attributes, ViewModel providers and backoff policies.
 */
package app.main

import W0.b_2
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import billing.AcknowledgeRequest
import bitmap.BitmapHandler
import cache.CacheEntry
import cache.CacheRegistry
import callbacks.AcknowledgeCallback
import com.android.billingclient.api.Purchase
import com.bykv.vk.openvk.oJ.oJ.oJ.tB.c_2
import com.obbetor.iap.billing.model.ErrorType
import com.google.android.gms.internal.play_billing.zzlk
import common.Helpers
import factory.ListFactory
import frames.Keyframe
import handlers.CallbackHandler
import keyframes.KeyframeSource
import listener.LifecycleSource
import listener.ListenerRegistry
import listener.StartListener
import mapping.ValueMapper
import media.ErrorCoroutine
import media.MediaInitializer
import paths.ByteData
import paths.ResultNotifier
import preload.PreloadHandler
import preload.PreloadListener
import resources.Styleables
import separators.PathSeparators
import settings.BackoffPolicy
import settings.BackoffPolicyParser
import settings.SessionLimits
import shape.ShapeModel
import shared.ConsumeCallback
import shared.ConsumeRequest
import shared.FeatureFlags
import storage.BitmapStore
import store.BillingState
import app.callback.TabTitleProvider
import util.FragmentNavigator
import java.io.IOException
import java.util.ArrayList
import org.json.JSONObject

/**
 * The class has no fields, so every instance behaves the same and no overridden method reads
 * instance state.
 */
class AppHelpers :
    MediaInitializer,
    ErrorCoroutine,
    ListenerRegistry,
    LifecycleSource,
    BitmapHandler,
    BackoffPolicyParser,
    PreloadHandler,
    ListFactory,
    b_2,
    TabTitleProvider,
    KeyframeSource,
    ValueMapper {

    override fun isAtThreshold(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Casts the argument to zzlk and returns its zzh(); a null or any other type fails at the
     * cast.
     */
    override fun apply(o: Any?): Any? {
        return (o as zzlk).zzh()
    }

    override fun getPlaceholder(): Keyframe<Any> {
        throw IllegalStateException("not implemented")
    }

    override fun notifyStart(i: StartListener) {
        i.onStart()
    }

    /**
     * Each call returns a new mutable list, so no two callers share one instance.
     */
    override fun createEmptyList(): Any {
        return ArrayList<Any>()
    }

    override fun shouldClip(x: Float): Boolean {
        return false
    }

    override fun getZeroValue(): Float {
        return 0.0f
    }

    override fun clearListener(i: StartListener) {
        // no-op
    }

    /**
     * Delegates to createBackoffPolicy, so every policy produced here carries the same fixed
     * settings.
     */
    override fun parseBackoffPolicy(helpers: AppHelpers, obj: JSONObject): BackoffPolicy {
        return createBackoffPolicy(helpers)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) {
        // Casts to ParcelFileDescriptor and passes its file descriptor to the extractor; other
        // argument types fail at the cast, and read errors surface as IOException.
        extractor.setDataSource((o as ParcelFileDescriptor).getFileDescriptor())
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun releaseResources() {
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any?) {
        // Same cast as setExtractorSource, applied to a metadata retriever.
        retriever.setDataSource((o as ParcelFileDescriptor).getFileDescriptor())
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, pool: BitmapStore?) {
    }

    /**
     * Works in stages: stop if there is no billing client, resolve the product type, stop unless
     * the state is 1, acknowledge if needed, then consume if the first product id is listed as
     * consumable.
     */
    fun handlePurchase(purchase: Purchase) {
        val billingClient = BillingState.client
        // With no client no request can be sent, so the listener gets SERVICE_DISCONNECTED and
        // nothing else runs.
        if (billingClient == null) {
            Helpers.log("Billing client is null while handling purchases")
            BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            return
        }

        // Only the first product id is used; an empty products list makes first() throw
        // NoSuchElementException.
        val scannedProductId = purchase.products.first()

        // In-app products match on their id, subscriptions on one of their offers.
        val scannedProductType = BillingState.productDetails()
            .firstOrNull { item ->
                if (item.productType == "inapp") {
                    item.productId == scannedProductId
                } else {
                    // A null offers list counts as no match; if no detail matches, the type is an
                    // empty string, which is what the acknowledge callback then receives.
                    item.offers?.any { it.productId == scannedProductId } == true
                }
            }?.productType
            ?: ""

        // Only state 1 continues; state 2 also reports ACKNOWLEDGE_WARNING, and any other state
        // just logs and returns.
        if (purchase.purchaseState != 1) {
            Helpers.log("No item purchased: ${purchase.packageName}")
            if (purchase.purchaseState == 2) {
                Helpers.log("Purchase is pending, cannot acknowledge until purchased")
                BillingState.listener?.onError(ErrorType.ACKNOWLEDGE_WARNING)
            }
            return
        }

        // An unacknowledged purchase is sent for acknowledgement with its resolved type, while an
        // already acknowledged one is added straight to the stored purchases.
        if (!purchase.isAcknowledged) {
            // A missing token throws before any request is built.
            val token = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val param = AcknowledgeRequest().apply { this.token = token }
            billingClient.acknowledge(param, AcknowledgeCallback(11, scannedProductType, purchase))
        } else {
            Helpers.log("Item already acknowledged")
            BillingState.purchases().add(purchase)
        }

        val firstProductId = purchase.products.first()

        // This check runs whatever the acknowledgement branch did, so a consumable purchase just
        // sent for acknowledgement also gets a consume request right after, with the same token.
        if (BillingState.consumableIds.value.contains(firstProductId)) {
            val token = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeRequest().apply { this.token = token }
            billingClient.consume(consumeParams, ConsumeCallback(purchase, 23))
        } else {
            Helpers.log("This purchase is not consumable")
        }
    }

    /**
     * Adds the listener to the shared entry keyed by model.si(), creating and storing the entry on
     * first use; holding the CacheRegistry class lock keeps two callers from creating separate
     * entries for one key.
     */
    fun registerCacheEntry(context: Context, model: c_2?, listener: PreloadListener) {
        synchronized(CacheRegistry::class.java) {
            // A null model registers nothing, yet the callback below is still notified.
            if (model != null) {
                val entries = CacheRegistry.entries
                var entry = entries.get(model.si())
                if (entry == null) {
                    entry = CacheEntry(context, model)
                    entries.put(model.si(), entry)
                    model.ba()
                    model.si()
                }
                entry.addListener(listener)
                model.ba()
                model.si()
            }
        }
        val callback = Helpers.callback
        // Notification runs outside the lock, and a callback that is not a CallbackHandler makes
        // the cast throw ClassCastException.
        if (callback != null) {
            (callback as CallbackHandler).notifyChanged()
        }
    }

    companion object {
        @JvmStatic
        fun isNotClassFile(b: ResultNotifier): Boolean {
            val slashSlash = PathSeparators.SLASH
            val slashBackslash = PathSeparators.BACKSLASH
            // The file name is what follows the last separator; a bare volume root has none.
            var name = b.bytes
            // The second separator is searched only when the first is absent, so a path containing
            // both splits at the last occurrence of the first.
            var index = name.lastIndexOf(slashSlash)
            if (index == -1) {
                index = name.lastIndexOf(slashBackslash)
            }
            if (index != -1) {
                name = name.substring(index + 1)
            } else if (b.volumeLetter() != null && name.size() == 2) {
                name = ByteData.EMPTY
            }
            return !name.utf8().endsWith(".class", true)
        }

        @JvmStatic
        fun createCalendarItemStyle(styleResId: Int, context: Context): AppHelpers {
            // A style id of 0 fails here before any attribute is read.
            FragmentNavigator.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0
            )
            val attributes: TypedArray =
                context.obtainStyledAttributes(styleResId, Styleables.calendarItem)

            // Rect takes left, top, right, bottom, so index 0 fills left and index 1 fills right;
            // absent attributes default to 0.
            val leading = attributes.getDimensionPixelOffset(0, 0)
            val top = attributes.getDimensionPixelOffset(2, 0)
            val trailing = attributes.getDimensionPixelOffset(1, 0)
            val bottom = attributes.getDimensionPixelOffset(3, 0)

            val spacingPx = Rect(leading, top, trailing, bottom)

            val labelTextAppearance = attributes.getResourceId(5, 0)
            val todayLabelTextAppearance = attributes.getResourceId(6, 0)

            val iconSize = attributes.getDimensionPixelSize(8, 0)

            val iconXAlign = Helpers.colorStateList(context, attributes, 4)
            val iconYAlign = Helpers.colorStateList(context, attributes, 9)

            val iconXInset = Helpers.colorStateList(context, attributes, 7)

            // All reads must come before recycle, since a recycled TypedArray may not be read
            // again.
            attributes.recycle()

            ShapeModel.builder(context, labelTextAppearance, todayLabelTextAppearance).build()

            // These checks run after the shape model is built, so a negative inset fails only at
            // this point.
            FragmentNavigator.checkNonNegative(spacingPx.left)
            FragmentNavigator.checkNonNegative(spacingPx.top)
            FragmentNavigator.checkNonNegative(spacingPx.right)
            FragmentNavigator.checkNonNegative(spacingPx.bottom)

            return AppHelpers()
        }

        @JvmStatic
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory
        ): ViewModelProvider {
            // Owners that supply default creation extras pass them to the factory; others get
            // CreationExtras.Empty.
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, creationExtras)
        }

        @JvmStatic
        fun createBackoffPolicy(helpers: AppHelpers): BackoffPolicy {
            val wrapper = SessionLimits(8)
            val flags = FeatureFlags(
                true,
                false,
                false
            )
            // Valid for one hour from now.
            val nextVetoTimeMs = System.currentTimeMillis() +
                3600000
            // Each call builds a fresh policy whose veto time is relative to the current clock, so
            // a call at 1000 ms yields 3601000 ms; every other argument is fixed.
            return BackoffPolicy(
                nextVetoTimeMs,
                wrapper,
                flags,
                10.0,
                1.2,
                60
            )
        }
    }
}
