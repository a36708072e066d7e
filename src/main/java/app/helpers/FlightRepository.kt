/*
 * Bundles many unrelated interface callbacks and helpers on one open class, many of them one-line
 * or empty bodies. The larger pieces are stack-trace trimming, a coroutine wrapper that chooses
 * where a purchase query runs, a lazily created shared ConsentHelper, rewrapping of named
 * registrar components, lookup of a subscription offer's price in the billing product list, and
 * delete-key handling that removes whole EmojiSpan ranges from an Editable. The only state the
 * methods touch is the static ConsentHelper.instance; each method otherwise works only on its
 * arguments or on static objects it reads.
 */
package app.helpers

import analytics.EventLogger
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import app.ads.ConsentHelper
import app.clock.TimeSource
import billing.BillingManager
import billing.db.PurchaseQuery
import com.gardarel.flightdetector.ui.MapFragment
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl
import com.obbetor.iap.billing.model.ErrorType
import com.obbetor.iap.billing.model.ProductPriceInfo
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import database.DatabaseContexts
import emoji.EmojiInputConnection
import errors.ErrorHandler
import errors.HandledException
import events.EventCallback
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import kotlinx.coroutines.withContext
import layout.PositionListener
import network.FetchResult
import pathparse.PathParser
import paths.Buffer
import paths.Path
import preferences.SummaryProvider
import results.ResultCallback
import screens.ActivityCallback
import spans.EmojiSpan
import stacktrace.TrimmingStrategy
import tasks.ContinuationTask
import utils.CloseableUtils
import video.ByteBufferMediaSource
import video.MediaInitializer

open class FlightRepository : PositionListener, MediaInitializer, TimeSource, EventLogger, ResultCallback,
    ErrorHandler, SummaryProvider, TrimmingStrategy, ActivityCallback, EventCallback {

    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep, and never goes
     * backwards, so differences between two readings stay valid across wall-clock changes.
     */
    override fun timeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * The bundle goes nowhere; the only effect is a debug log line, written only when the
     * FirebaseCrashlytics tag is loggable at DEBUG.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, " +
                        "no Firebase Analytics", null
            )
        }
    }

    override fun onResult(code: Int, data: Serializable) {
        // no-op
    }

    /**
     * Returns the "not set" string when no entry is selected, and the entry otherwise. The cast
     * throws for any preference that is not a ListPreference.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        val entry = listPreference.entry
        // TextUtils.isEmpty treats a null entry and an empty one alike, so both show the not-set
        // string.
        return if (TextUtils.isEmpty(entry)) {
            listPreference.context.getString(R.string.not_set)
        } else entry
    }

    override fun onEvent() {
        // no-op
    }

    override fun onPositionChanged(
        range: Int,
        index: Int,
        extra: Int,
        enabled: Boolean
    ) {
        // no-op
    }

    override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // no-op
    }

    override fun onActivityReady(activity: FragmentActivity) {
        // no-op
    }

    /**
     * Traces of up to 1024 frames come back as the same array; longer ones are cut to exactly 1024
     * by dropping the middle. For 1500 frames, frames 0 to 511 fill slots 0 to 511 and frames 988
     * to 1499 fill slots 512 to 1023.
     */
    override fun trim(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }

        // Keep the first and the last 512 frames.
        val maxStackTraceSize = 1024
        val firstHalfDepth = maxStackTraceSize / 2
        // Start of the tail is size minus 512, so the tail always has 512 frames; 1500 frames give
        // 988.
        val secondHalfStart = stackTrace.size - maxStackTraceSize / 2

        // Every placeholder element is overwritten by the two copies, which fill 512 slots each.
        val elements = Array(maxStackTraceSize) { StackTraceElement("", "", null, 0) }
        System.arraycopy(stackTrace, 0, elements, 0, firstHalfDepth)
        System.arraycopy(
            stackTrace, secondHalfStart,
            elements, firstHalfDepth, maxStackTraceSize - firstHalfDepth
        )
        return elements
    }

    /**
     * Returns 1 for any input, including NaN.
     */
    fun scaleFor(f: Float): Float {
        return 1f
    }

    /**
     * Rethrows the given error, so this never returns normally and callers never receive a value.
     */
    override fun handle(error: HandledException): Any? {
        throw error
    }

    /**
     * obj must be a ByteBuffer; any other type fails the cast with ClassCastException before the
     * extractor is touched.
     */
    override fun initializeExtractor(mediaExtractor: MediaExtractor, obj: Any) {
        mediaExtractor.setDataSource(ByteBufferMediaSource((obj as ByteBuffer)))
    }

    /**
     * Same ByteBuffer rule as initializeExtractor, applied to a metadata retriever.
     */
    override fun initializeRetriever(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any) {
        mediaMetadataRetriever.setDataSource(ByteBufferMediaSource((obj as ByteBuffer)))
    }

    /**
     * When both q() and n() return true, the query runs directly on the caller's coroutine context
     * and Unit is returned instead of the query's own result; otherwise it runs inside withContext
     * on the context DatabaseContexts.contextFor picks for this client and subscription flag, and
     * its result is returned.
     */
    suspend fun execute(
        billingClient: PurchaseDatabase_Impl,
        isSubscription: Boolean, productIds: PurchaseQuery
    ): Any? {
        if (billingClient.q() && billingClient.n()) {
            productIds.call()
            return Unit
        }
        val context = DatabaseContexts.contextFor(billingClient, isSubscription)
        return withContext(context) {
            productIds.call()
        }
    }

    /**
     * The unlocked read serves the case where the instance already exists; the second read under
     * the lock lets a thread that waited on it reuse an instance another thread just stored. The
     * context is used only by the call that creates the instance, and later calls ignore theirs.
     */
    fun getConsentHelper(context: Context): ConsentHelper {
        return ConsentHelper.instance ?: synchronized(this) {
            ConsentHelper.instance ?: ConsentHelper(context)
                .also { ConsentHelper.instance = it }
        }
    }

    /**
     * Throws NameNotFoundException when the package is not installed; otherwise returns the
     * signatures array of the PackageInfo, which can be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }

    /**
     * Returns a new list in the registrar's order. Components with a null name are added
     * unchanged; each named one is replaced by a copy that keeps every other field but carries a
     * ContinuationTask built from 10, the name and the original component.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        // The cast is unchecked, so a wrong element type fails only when an element is used as a
        // ComponentSpec.
        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<ComponentSpec>) {
            var result = component
            val name = component.name
            if (name != null) {
                // Wrap the factory of every named component.
                result = ComponentSpec(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    ContinuationTask(10, name, component),
                    component.publishedEvents
                )
            }
            list.add(result)
        }
        return list
    }

    companion object {
        @JvmField
        var defaultInstance: FlightRepository? = null

        @JvmField
        var secondaryInstance: FlightRepository? = null

        @JvmField
        var tertiaryInstance: FlightRepository? = null

        @JvmStatic
        fun getMapPoints(): ArrayList<*> {
            return MapFragment.planeIcon.value
        }

        @JvmStatic
        fun getMarkerList(): ArrayList<*> {
            return MapFragment.flightIcon.value
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openHttpConnection(url: String): FetchResult {
            // The cast assumes an http or https URL; other schemes yield another connection type
            // and the cast throws ClassCastException. A malformed string throws
            // MalformedURLException, which is an IOException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // connect() opens the connection now, so network failures surface here as IOException
            // rather than later.
            connection.connect()
            return FetchResult(connection)
        }

        @JvmStatic
        fun fromString(json: String, lenient: Boolean): Path {
            // The whole string is written into a fresh Buffer for PathParser to read; lenient is
            // passed through unchanged.
            val reader = Buffer()
            reader.writeString(json)
            return PathParser.toPath(reader, lenient)
        }

        @JvmStatic
        fun fromFile(file: File): Path {
            return fromString(file.toString(), false)
        }

        fun findSubscriptionPrice(basePlanId: String?, offerId: String?) = getSubscriptionPriceInfo(basePlanId, offerId)

        @JvmStatic
        fun getSubscriptionPriceInfo(basePlanId: String?, offerId: String?): ProductPriceInfo? {
            try {
                for (product in BillingManager.getProductDetails()) {
                    // Only subscription products are searched; products of any other type are
                    // skipped.
                    if (product.productType == "subs") {
                        val offerDetails = product.subscriptionOfferDetails
                        if (offerDetails != null) {
                            for (offerDetail in offerDetails) {
                                if (offerDetail.basePlanId != basePlanId || offerDetail.offerId != offerId) {
                                    continue
                                }
                                val info = ProductPriceInfo()
                                info.title = product.title
                                info.type = product.productType
                                info.productId = product.productId
                                info.basePlanId = offerDetail.basePlanId
                                // A null offerId is stored as an empty string.
                                info.offerId = offerDetail.offerId ?: ""
                                val pricingPhaseList = offerDetail.pricingPhases.pricingPhaseList
                                // Price, micros, currency and period all come from the first
                                // pricing phase; an empty phase list makes first() throw
                                // NoSuchElementException, which the catch below turns into the
                                // not-found path.
                                info.price = pricingPhaseList.first().formattedPrice
                                info.priceMicro = pricingPhaseList.first().priceAmountMicros
                                info.currencyCode = pricingPhaseList.first().priceCurrencyCode.toString()
                                info.duration = pricingPhaseList.first().billingPeriod
                                return info
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the product details is reported as a missing product.
            }
            // Reached both when no offer matches and after a caught exception, so both cases log
            // and report PRODUCT_NOT_EXIST; with no listener set, only the log line is written.
            CloseableUtils.log(
                "SUBS Product Price not found for basePlanId = $basePlanId, offerId = $offerId" +
                        ", because product is missing"
            )
            BillingManager.listener?.onError(ErrorType.PRODUCT_NOT_EXIST)
            return null
        }

        /**
         * Returns true only when it deleted text, and needs non-null text, non-negative inputType
         * and keyCode, and a collapsed cursor. Both branches use inputType as the count before the
         * cursor and keyCode as the count after it; the forward branch counts code points, the
         * other counts chars.
         */
        @JvmStatic
        fun handleDeleteKey(
            ims: EmojiInputConnection, text: Editable?,
            inputType: Int, keyCode: Int, isForwardDelete: Boolean
        ): Boolean {
            if (text == null || inputType < 0 || keyCode < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(text)
            val selectionEnd = Selection.getSelectionEnd(text)
            // A value of -1 means no selection; both that and a ranged selection return false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (isForwardDelete) {
                // Walk back the requested number of code points; a broken surrogate pair gives -1.
                start = -1
                var index = selectionStart
                var remaining = Math.max(inputType, 0)
                if (index >= 0 && text.length >= index) {
                    var waitingHighSurrogate = false
                    // Each step moves one char left. A plain char uses one count; a low surrogate
                    // waits for its high surrogate, and the pair uses one count. Example: with "a"
                    // then a surrogate pair at 1 and 2, cursor 3 and count 1 visit 2 (low, wait)
                    // then 1 (high), giving start 1.
                    while (true) {
                        if (remaining == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Reaching the text start before the count runs out stops at 0 instead
                            // of failing, unless a low surrogate is still unpaired.
                            start = if (waitingHighSurrogate) -1 else 0
                            break
                        }
                        val currentCharacter = text[index]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(currentCharacter)) {
                                // A low surrogate without a high one before it leaves start at -1.
                                break
                            }
                            waitingHighSurrogate = false
                            remaining--
                        } else if (!Character.isSurrogate(currentCharacter)) {
                            remaining--
                        } else if (Character.isHighSurrogate(currentCharacter)) {
                            // A high surrogate met first has no low surrogate after it, so start
                            // stays -1.
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // Walk forward the requested number of code points; a broken surrogate pair gives -1.
                end = -1
                index = selectionEnd
                remaining = Math.max(keyCode, 0)
                val length = text.length
                if (index >= 0 && length >= index) {
                    var waitingLowSurrogate = false
                    // Mirror of the backward walk: a high surrogate is stepped past and waits for
                    // its low surrogate, the pair uses one count, and a lone low surrogate breaks
                    // with end still -1. With a pair at 3 and 4, cursor 3 and count 1, end becomes
                    // 5.
                    while (true) {
                        if (remaining == 0) {
                            end = index
                            break
                        }
                        if (index >= length) {
                            // Reaching the end stops at length, unless a high surrogate is still
                            // waiting, which gives -1.
                            end = if (waitingLowSurrogate) -1 else length
                            break
                        }
                        val currentCharacter = text[index]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(currentCharacter)) {
                                break
                            }
                            waitingLowSurrogate = false
                            remaining--
                            index++
                        } else if (!Character.isSurrogate(currentCharacter)) {
                            remaining--
                            index++
                        } else if (Character.isLowSurrogate(currentCharacter)) {
                            break
                        } else {
                            index++
                            waitingLowSurrogate = true
                        }
                    }
                }
                // A broken pair on either side cancels the whole key handling.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Example: cursor 5 in a 6-char text with inputType 2 and keyCode 3 gives start 3
                // and end 6, the end clamped to the length.
                start = Math.max(selectionStart - inputType, 0)
                end = Math.min(selectionEnd + keyCode, text.length)
            }

            // Extend the range over every emoji span it touches and delete it as a whole.
            val spans = text.getSpans(start, end, EmojiSpan::class.java)
            // Text is deleted only when at least one EmojiSpan is found; otherwise nothing changes
            // and false is returned, even though a range was computed.
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    // The range grows to the union of itself and every span, so a span only partly
                    // inside it is removed in full.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Clamping to 0 and the text length keeps the delete inside the text.
                val rangeStart = Math.max(start, 0)
                val rangeEnd = Math.min(end, text.length)
                // The delete sits between beginBatchEdit and endBatchEdit on the input connection,
                // so it is reported as one batch.
                ims.beginBatchEdit()
                text.delete(rangeStart, rangeEnd)
                ims.endBatchEdit()
                return true
            }
            return false
        }
    }
}
