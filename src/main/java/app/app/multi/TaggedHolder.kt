/*
 * Wraps one target object and an int tag behind many callback, reader and listener interfaces, so
 * one class can serve many callers. Each method casts target to the single type it needs, so only
 * the methods that match how the holder was built can run without a ClassCastException. The tag
 * picks the initial target in the one-argument constructor, and it picks the branch taken in
 * onSuccess and onFailure. setAnalyticsReceiver is the only method that replaces target after
 * construction, and onEvent depends on it.
 */
package app.multi

import insets.InsetsListener
import insets.WindowInsetsState

import imageheader.ByteReader
import imageheader.EndOfDataException

import accessibility.ViewCommand

import camera.CameraResource

import info.ShowAdTask

import crashlytics.BreadcrumbReceiver
import crashlytics.CrashReportController
import crashlytics.LogBreadcrumbTask

import json.JsonMap
import json.JsonNode

import sheet.InsetsSheetCallback
import sheet.SheetDialog

import emoji.TextViewEmojiHelper

import support.BillingLog
import support.ObjectHolder
import support.TaskHolder

import encoders.JsonEncoderConfig
import encoders.JsonEncoderContext

import billingapi.BillingConnectionListener
import billingapi.BillingOutcome

import async.AsyncBuilders
import async.DispatcherHolder

import mainthread.MainDispatcherHolder

import camerafutures.ResultCallback
import purchases.PurchaseListener
import app.nativead.NativeAdListener
import breadcrumbs.BreadcrumbSource
import analytics.AnalyticsEventReceiver
import adcallbacks.AdCallback
import download.ChunkedDownload
import lottiecache.CacheDirProvider
import defaults.Defaults
import billing.BillingState
import billingtasks.BillingTask
import billingtasks.ConnectedTask
import deferred.DeferredAction
import settings.AppSettings
import ads.AdEvents
import adview.AdSlot
import concurrent.ResultCompleter
import quirks.DeviceQuirkRegistry

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.android.billingclient.api.Purchase
import com.bytedance.sdk.component.ZYk.oJ.WcQ
import com.bytedance.sdk.component.ZYk.oJ.ZYk_2
import com.bytedance.sdk.component.ZYk.oJ.awB
import com.bytedance.sdk.component.ZYk.oJ.tB
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.InfoFragment
import com.obbetor.iap.billing.model.ErrorType
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

open class TaggedHolder : ByteReader, ResultCallback<Any?>, PurchaseListener, NativeAdListener, BreadcrumbSource,
  AnalyticsEventReceiver, ViewCommand, SuccessContinuation<Any?, Void>, BillingConnectionListener, InsetsListener,
  AdCallback, tB, AdViewParentApi {
  /**
   * Holds the wrapped object for all methods; it is a var only so setAnalyticsReceiver can swap in
   * a receiver later.
   */
  @JvmField var target: Any?
  @JvmField val tag: Int

  /**
   * Stores any object under a caller-chosen tag; obtainCollectionItem, for example, uses tag 5 for
   * collection item info.
   */
  constructor(o: Any?, tag: Int) {
    this.tag = tag
    target = o
  }

  /**
   * Leaves target null, so hideKeyboard and onEvent return early until setAnalyticsReceiver
   * supplies a receiver.
   */
  constructor(tag: Int, ignoreSibling: Boolean) {
    this.tag = tag
    target = null
  }

  constructor(view: TextView) {
    tag = 22
    target = TextViewEmojiHelper(view)
  }

  constructor(workDatabase: WorkDatabase) {
    tag = 24
    target = workDatabase
  }

  /**
   * Tag 2 looks up ExtraCroppingQuirk, 14 starts a counter at 0, 18 creates the empty
   * insertion-ordered map used by putElement and getMap, and 27 takes Defaults.initialValue. Any
   * other tag looks up SmallDisplaySizeQuirk; each nullable cast keeps a missing quirk as null.
   */
  constructor(viewHolderType: Int) {
    tag = viewHolderType
    target = when (viewHolderType) {
      2 -> DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
      14 -> AtomicInteger(0)
      18 -> LinkedHashMap<String, JsonNode>()
      27 -> Defaults.initialValue
      else -> DeviceQuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
    }
  }

  /**
   * Returns quietly when no view is held; otherwise it asks the input method service to hide the
   * keyboard for the view's window token, with no flags.
   */
  fun hideKeyboard() {
    val view: View = target as View? ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  /**
   * Returns the element previously stored under key, or null; replacing a key keeps its original
   * position in the map's iteration order.
   */
  fun putElement(element: JsonNode, key: String): JsonNode? =
    (target as LinkedHashMap<String, JsonNode>).put(key, element)

  override fun logError(error: ErrorType) {
    error.ordinal
  }

  /**
   * Skips up to n bytes and returns how many were really skipped; negative n skips nothing. When
   * skip makes no progress, one read() tells a stall from the end of the stream. For example, n=10
   * with skip returning 4, then 0, then a read of one byte, leaves 5 still to skip.
   */
  override fun skip(n: Long): Long {
    if (n < 0) return 0

    var remaining = n

    while (remaining > 0) {
      val read = (target as InputStream).skip(remaining)
      if (read > 0) {
        remaining -= read
        continue
      }


      // End of stream stops the loop, so the caller gets a partial count instead of an exception.
      if ((target as InputStream).read() == -1) break
      remaining--
    }

    return n - remaining
  }

  /**
   * Computes the index one before v's current page and always reports the command as handled,
   * whether or not the page changes.
   */
  override fun goToPreviousPage(v: View?): Boolean {
    val curItem: Int = (v as ViewPager2).currentItem - 1
    val viewPager = (this.target as ObjectHolder).content as ViewPager2
    if (viewPager.r) {
      viewPager.d(curItem)
    }
    return true
  }

  fun getMap(): JsonMap {
    return JsonMap(this.target as LinkedHashMap<String, JsonNode>)
  }

  private fun ignoreError(ignore: Throwable?) { /* no-op */
  }

  /**
   * Copies the stream into a temp-named file in the network cache directory in 1 KB chunks. The
   * finally block closes the input stream even when opening or writing the file throws.
   */
  @Throws(IOException::class)
  fun writeToCache(
    cacheKey: String, `is`: InputStream,
    ctx: ViewModelDelegateBuilder
  ): File {
    val extension: String = buildCacheFileName(cacheKey, ctx, true)
    val temporaryFile =
      File(getNetworkCacheDir(), extension)

    try {
      FileOutputStream(temporaryFile).use { fos ->
        val buffer = ByteArray(1024)
        var read: Int
        while (`is`.read(buffer).also { read = it } != -1) {
          fos.write(buffer, 0, read)
        }
        fos.flush()
      }
    } finally {
      `is`.close()
    }
    return temporaryFile
  }

  /**
   * A regular file that sits on the directory name is deleted first so mkdirs can create the
   * directory, including any missing parents.
   */
  fun getNetworkCacheDir(): File {
    val file = File((this.target as CacheDirProvider).context.cacheDir, "lottie_network_cache")
    if (file.isFile) file.delete()
    if (!file.exists()) file.mkdirs()
    return file
  }

  /**
   * Reports the failure with the received action, then hides the fragment's ad container.
   */
  override fun onActionReceived(action: String) {
    AdEvents.onFailed(action)
    val state = AdSlot.state
    val fragment = this.target as InfoFragment
    AdSlot.hide(fragment.binding.adContainer)
  }

  /**
   * Shows the ad only while the fragment is attached to an activity; the task runs in the
   * fragment's lifecycleScope on the main dispatcher, so it ends with that lifecycle.
   */
  override fun onAdLoaded(ad: NativeAd) {
    AdEvents.onLoaded()
    val fragment = this.target as InfoFragment
    if (fragment.activity != null) {
      val scope = fragment.lifecycleScope
      val defaultDispatcher = DispatcherHolder.defaultDispatcher
      AsyncBuilders.launchTask(scope, MainDispatcherHolder.dispatcher, ShowAdTask(fragment, null), 2)
    }
  }

  /**
   * Removes the previous insets callback before making a new one from the latest insets, so the
   * behavior's list holds at most one of this dialog's callbacks. The contains check stops the
   * same callback from being added twice, and the insets are returned unchanged.
   */
  override fun onApplyWindowInsets(view: View?, windowInsets: WindowInsetsState?): WindowInsetsState? {
    val activity = this.target as SheetDialog
    val previousCallback = activity.insetsCallback
    if (previousCallback != null) {
      activity.behavior.Y.remove(previousCallback)
    }
    val callback = InsetsSheetCallback(activity.container, windowInsets)
    activity.insetsCallback = callback
    callback.setWindow(activity.window)
    val currentCallback = activity.insetsCallback
    val behavior = activity.behavior
    val list: ArrayList<Any?> = behavior.Y as ArrayList<Any?>
    if (!list.contains(currentCallback)) {
      list.add(currentCallback)
    }
    return windowInsets
  }

  /**
   * Logs the lost connection and launches BillingTask in a new scope on the main dispatcher.
   */
  override fun onBillingServiceDisconnected() {
    BillingLog.log("Fail to connect with Google Play")
    val pro = BillingState.isPro
    val defaultDispatcher = DispatcherHolder.defaultDispatcher;
    AsyncBuilders.launchTask(AsyncBuilders.createScope(MainDispatcherHolder.dispatcher), null, BillingTask(2, null), 3)
  }

  /**
   * Only response code 0 logs the connection and launches ConnectedTask with the held
   * ObjectHolder; code 3 and all other codes start no work.
   */
  override fun onBillingSetupFinished(billingResult: BillingOutcome) {
    val responseCode = billingResult.responseCode
    if (responseCode == 0) {
      BillingLog.log("Connected to Google Play")
      val pro = BillingState.isPro;
      val defaultDispatcher = DispatcherHolder.defaultDispatcher;
      AsyncBuilders.launchTask(
        AsyncBuilders.createScope(MainDispatcherHolder.dispatcher), null,
        ConnectedTask(this.target as ObjectHolder, null), 3
      )
    } else if (responseCode == 3) {
      val pro = BillingState.isPro;
    }
  }

  override fun onConfigurationChanged(configuration: Configuration) {
    val view = this.target as AdView
    AdView.`access$001`(view, configuration)
  }

  /**
   * Does nothing while no receiver is registered. The event becomes JSON of its name and
   * parameters with a "$A$:" prefix, stamped with milliseconds since the core started, and is then
   * logged on the common worker. If serializing fails, the event is dropped with a warning.
   */
  override fun onEvent(name: String, params: Bundle) {
    val analyticsReceiver = this.target as BreadcrumbReceiver? ?: return
    try {
      val bundleJson = bundleToJson(params, name)
      val formattedParams = "\$A\$:$bundleJson"
      val core = analyticsReceiver.core
      val elapsed = System.currentTimeMillis() - core.startTime
      core.workers.common.submit(LogBreadcrumbTask(core, elapsed, formattedParams, 0))
    } catch (e: JSONException) {
      Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", /* tr= */ null)
    }
  }

  /**
   * Tag 6 closes the camera resource, tag 7 ignores the failure, and every other tag passes the
   * throwable to the held completer.
   */
  override fun onFailure(t: Throwable) {
    when (tag) {
      6 -> (target as CameraResource).close()
      7 -> {}
      else -> {
        (target as ResultCompleter).setException(t)
      }
    }
  }

  /**
   * Passes the network exception's message to the download's error handler with code 30000.
   */
  override fun oJ(call: ZYk_2, e: IOException) {
    val message = e.message
    ChunkedDownload.notifyError(target as ChunkedDownload, 30000, message)
  }

  override fun onPurchase(purchase: Purchase) {

  }

  /**
   * An empty update is ignored. Otherwise MainActivity is started in a fresh cleared task and the
   * process exits, so nothing after exitProcess runs.
   */
  override fun onPurchasesUpdated(purchases: List<*>) {
    if (purchases.isEmpty()) {
      return
    }
    val activity = target as FragmentActivity
    val intent = Intent(activity, MainActivity::class.java).apply {
      this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    activity.startActivity(intent)
    exitProcess(0)
  }

  /**
   * Handles the download response. A null response fails with 30002, and an unsuccessful one fails
   * with the response's own code and message. Otherwise the body is streamed into the file
   * starting at startOffset. totalLength is body length plus startOffset, the absolute end
   * position that the final check compares to the file length.
   */
  override fun oJ(call: ZYk_2, response: WcQ?) {
    val download = this.target as ChunkedDownload

    if (response == null) {
      ChunkedDownload.notifyError(download, 30002, "response is empty")
      return
    }
    var body: awB? = null
    var `is`: InputStream? = null
    try {
      download.successful = response.ex()
      if (!download.successful) {
        ChunkedDownload.notifyError(download, response.tB(), response.Pfn())
      } else {
        body = response.ba()
        if (download.successful && body != null) {
          download.totalLength = body.oJ() + download.startOffset
          `is` = body.tB()
        }

        if (`is` == null) {
          ChunkedDownload.notifyError(download, 30003, "input_stream is empty")
        } else {
          val buf = ByteArray(8192)
          var read = 0
          var total: Long = 0

          var fileOffset = download.startOffset

          var n: Int

          // Each read fills the buffer from position read, so partial reads add up until a whole
          // block is ready. For example, startOffset 1000 and a 20000-byte body give writes of
          // 8192 bytes at 1000, 8192 at 9192 and 3616 at 17576.
          while (`is`.read(buf, read, buf.size - read).also { n = it } != -1) {
            read += n
            total += n

            // Write out once a whole block is buffered or the expected range is complete
            val bufferFull = (total % buf.size == 0L) || (total == download.totalLength - download.startOffset)

            download.listener.si()
            download.listener.eZI()
            if (bufferFull) {
              // Holding download.lock makes the seek and write one step for any other code that
              // locks the same object around this file.
              synchronized(download.lock) {
                val raf = download.randomAccessFile
                val startPos = fileOffset.toInt().toLong()
                download.listener.si()
                raf.seek(startPos)
                raf.write(buf, 0, read)
                fileOffset += read.toLong()
                read = 0
              }
            }
          }
          download.listener.eZI()
        }
      }
    } catch (t: Throwable) {
      // Any throwable during streaming is reported with code 30001 and its message.
      ChunkedDownload.notifyError(download, 30001, t.message)
    } finally {
      try {
        `is`?.close()
        body?.close()
        response.close()
        // Completion is reported only when the response was successful and the file has reached
        // the expected total length, after every stream has been closed.
        if (download.successful && download.targetFile.length() == download.totalLength) {
          ChunkedDownload.notifyComplete(download)
        }
      } catch (ignored: Throwable) {
      }
    }
  }

  /**
   * Tag 6 ignores the result, and tag 7 runs the deferred action. Any other tag completes the held
   * completer, and if set throws, that throwable is passed to setException.
   */
  override fun onSuccess(result: Any?) {
    when (tag) {
      6 -> {}
      7 -> {
        (target as DeferredAction).run()

      }
      else -> {
        val completer = target as ResultCompleter
        try {
          completer.set(result)
        } catch (throwable: Throwable) {
          completer.setException(throwable)
        }
        return
      }
    }}

  /**
   * Reads until len bytes arrive or the stream ends, and returns the number read. For example, len
   * 10 with only 4 bytes left returns 4. It throws only when the stream ends before any byte is
   * read; len 0 returns 0 without reading.
   */
  override fun readFully(len: Int, buf: ByteArray): Int {
    var toRead = len
    var off = 0
    var n = 0
    while (toRead > 0) {
      n = (this.target as InputStream).read(buf, off, toRead)
      if (n == -1) {
        break
      }
      off += n
      toRead -= n
    }
    if (off == 0 && n == -1) throw EndOfDataException()
    return off
  }

  /**
   * Returns one byte as a value from 0 to 255 and throws at end of stream.
   */
  override fun readShort(): Short {
    val read: Int = (this.target as InputStream).read()
    if (read == -1) throw EndOfDataException()
    return read.toShort()
  }

  /**
   * Combines two bytes with the first one high; bytes 0x12 then 0x34 give 0x1234, which is 4660.
   */
  override fun readUnsignedShort(): Int {
    return (readShort().toInt() shl 8) or (readShort().toInt() shl 0)
  }

  /**
   * The parameter shadows the field, so the value to serialize is the argument and the encoder
   * settings come from this.target. On an IOException the text written so far is returned.
   */
  fun serializeToString(target: Any?): String {
    val stringWriter = StringWriter()
    try {
      val jsonWriter = JsonEncoderContext(
        stringWriter,
        (this.target as JsonEncoderConfig).objectEncoders,
        (this.target as JsonEncoderConfig).valueEncoders,
        (this.target as JsonEncoderConfig).fallbackEncoder,
        (this.target as JsonEncoderConfig).ignoreNullValues
      )
      jsonWriter.add(target)
      jsonWriter.finish()
      jsonWriter.writer.flush()
    } catch (e: IOException) {
    }
    return stringWriter.toString()
  }

  override fun restartApp(purchase: Purchase) {
    val activity = target as FragmentActivity
    // Create a new intent to start MainActivity
    val intent = Intent(activity, MainActivity::class.java).apply {
      // Clear the activity stack
      this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    // Start the new activity
    activity.startActivity(intent)

    // Force close the current app process
    exitProcess(0)

  }

  /**
   * Replacing target here is what lets onEvent start forwarding events; the debug line is written
   * only when that log level is enabled.
   */
  override fun setAnalyticsReceiver(analyticsEventLogger: BreadcrumbReceiver) {
    this.target = analyticsEventLogger
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", /* tr= */ null)
    }
  }

  companion object {
    @JvmStatic
    fun buildCacheFileName(cacheKey: String, ctx: ViewModelDelegateBuilder, isTemp: Boolean): String {
      var extension = ctx.extension
      if (isTemp) extension = ".temp$extension"
      var sanitizedKey = cacheKey.replace(Regex("\\W+"), "")
      val filenameLengthLimit = 255 - extension.length - 13
      if (sanitizedKey.length > filenameLengthLimit) {
        sanitizedKey = try {
          val digest = MessageDigest.getInstance("MD5")
          val messageDigest = digest.digest(sanitizedKey.toByteArray())
          val sb = StringBuilder()
          // Formatting a Byte with %02x gives exactly two lowercase hex digits even for negative
          // bytes, so -1 becomes "ff".
          for (b in messageDigest) sb.append(String.format("%02x", b))
          sb.toString()
        } catch (e: NoSuchAlgorithmException) {
          sanitizedKey.substring(0, filenameLengthLimit)
        }
      }
      return "lottie_cache_$sanitizedKey$extension"
    }

    /**
     * Wraps a collection item info under tag 5, with the selected flag always false.
     */
    @JvmStatic
    fun obtainCollectionItem(
      rowIndex: Int, rowSpan: Int,
      columnIndex: Int, columnSpan: Int, isHierarchical: Boolean
    ): TaggedHolder {
      return TaggedHolder(
        AccessibilityNodeInfo.CollectionItemInfo.obtain(
          rowIndex, rowSpan,
          columnIndex, columnSpan, false, isHierarchical
        ), 5
      )
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun bundleToJson(bundle: Bundle, name: String): String {
      val params = JSONObject()
      val keys: Set<String> = bundle.keySet()
      for (key in keys) {
        params.put(key, bundle[key])
      }
      return JSONObject().put("name", name).put("parameters", params).toString()
    }
  }

  /**
   * Null settings log a warning and return a completed task without sending anything. Otherwise
   * sending begins, cached reports are sent on the task executor, and trySetResult completes
   * sendingComplete without throwing if it has already been completed. Both paths return an
   * already completed Void task.
   */
  override fun then(task: Any?): Task<Void> {
    val localSettings = task as AppSettings?
    if (localSettings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", /* tr= */null)
      return Tasks.forResult<Void>(null)
    }

    val holder = this.target as TaskHolder
    CrashReportController.beginSending(holder.controller as CrashReportController)
    val crashlytics = holder.controller as CrashReportController
    crashlytics.reportManager.sendReports(crashlytics.taskExecutors.executor, null)
    crashlytics.sendingComplete.trySetResult(null)

    return Tasks.forResult<Void>(null)
  }


}
