/*
 * Lets one class stand in for many small platform and library callbacks: a camera zoom handler and
 * device wrapper, image loader factories, an SQLite driver, app-open ad listener hooks, a
 * trace-to-proto converter, a table-version tracker and a transport factory. The `kind` passed to
 * the constructor picks the role, and `target` holds the one object that role works on. Every
 * method casts `target` to the type its role expects without checking, so calling a method that
 * belongs to another role fails with a ClassCastException. The secondary constructors are the
 * usual entry points, each pairing a typed target with its kind.
 */
package app.bridge

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.ads.AppOpenAdapter
import app.ads.ValueSupplier
import app.camera.capture.CaptureResultListener
import app.camera.capture.ObjectSlots
import app.camera.compat.CameraDeviceApi28
import app.camera.compat.CameraDeviceCompat
import app.camera.compat.CharacteristicsCompat
import app.camera.zoom.ZoomHandler
import app.concurrent.HandlerExecutor
import app.database.SupportConnection
import app.database.TableVersionCollector
import app.inject.InstanceFactory
import app.inject.InstanceProvider
import app.loader.AssetFetcherFactory
import app.loader.AssetResourceLoader
import app.loader.ContentUriLoader
import app.loader.DataLoader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.UriFetcherFactory
import app.perf.SessionRecord
import app.perf.TraceCounter
import app.perf.proto.TraceProto
import app.transport.ComponentModule
import app.transport.TransportComponent
import app.transport.TransportFactory

import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.bumptech.glide.load.data.m_2
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.google.android.material.datepicker.h_2
import com.google.firebase.perf.metrics.Trace

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import java.util.Arrays
import java.util.Collections
import java.util.Objects

/**
 * Shared implementation for several small roles; [kind] selects the role and
 * [target] holds the object that role works on.
 */
class AdapterBridge(target: Any?, val kind: Int) :
    ValueSupplier,
    PAGAppOpenAdInteractionListener,
    SQLiteDriver,
    CaptureResultListener,
    InstanceFactory,
    ZoomHandler,
    LoaderFactory,
    AssetFetcherFactory,
    UriFetcherFactory {

    /**
     * Mutable and untyped: every role reads it through a cast, so it must hold the type matching
     * `kind` before any role method is called.
     */
    var target: Any? = target

    // Role without a target (kind 11 explicitly clears it)
    constructor(flag: Byte, kind: Int) : this(null, kind)

    // Table version counters, one slot per table
    constructor(count: Int) : this(MutableStateFlow(IntArray(count)), 1)

    /**
     * On API 28 and later the device is wrapped in CameraDeviceApi28, and a null device fails here
     * through requireNonNull. Older versions get CameraDeviceCompat, which runs callbacks through
     * an executor built on the given handler.
     */
    constructor(device: CameraDevice, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            CameraDeviceApi28(Objects.requireNonNull(device), null)
        } else {
            CameraDeviceCompat(device, HandlerExecutor(handler))
        },
        12
    )

    /**
     * Only the video view is kept; the layout argument is not stored.
     */
    constructor(layout: ConstraintLayout, videoView: VideoView) : this(videoView, 7)

    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, 3)

    override fun onCaptureResult(result: TotalCaptureResult) {}

    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun resetZoom() {}

    /**
     * Reads seven slots from the ObjectSlots target and passes them to TransportFactory in slot
     * order, first to seventh. A slot holding the wrong type throws at its cast.
     */
    override fun create(): Any {
        val slots = target as ObjectSlots
        val first = slots.first as InstanceProvider
        val fifth = slots.fifth as TransportComponent
        val sixth = slots.sixth as TransportComponent
        val second = slots.second as InstanceProvider
        val third = slots.third as InstanceProvider
        val fourth = slots.fourth as InstanceProvider
        val seventh = slots.seventh as ComponentModule
        return TransportFactory(first, second, third, fourth, fifth, sixth, seventh)
    }

    override fun addRequestOption(builder: h_2) {}

    /**
     * Clamps the device's maximum digital zoom so it is never below getMinZoom. A missing value or
     * 0.5 gives 1.0, while 4.0 is returned unchanged.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (target as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun build(uri: Uri): e_2 {
        return m_2(1, uri, target as ContentResolver)
    }

    /**
     * Fills the builder with name, start time, duration, counters, attributes and sessions, then
     * adds one subtrace proto per child trace. Each child is wrapped in a kind-4 bridge and
     * converted recursively, so the output follows the nesting depth of the traces.
     */
    fun toProto(): TraceProto {
        val builder = TraceProto.newBuilder()
        builder.setName((target as Trace).d)
        builder.setClientStartTimeUs((target as Trace).k.a)
        val trace = target as Trace
        builder.setDurationUs(trace.k.b(trace.l))
        for (counter in (target as Trace).e.values as Collection<TraceCounter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(AdapterBridge(subtrace, 4).toProto())
            }
        }
        builder.putAllAttributes((target as Trace).getAttributes())
        val owner = target as Trace
        // The session list is copied while holding its own lock so other threads cannot change it
        // mid-copy. Null entries are dropped, and the result is made read-only before conversion.
        val sessions = synchronized(owner.g) {
            val copy = ArrayList<SessionRecord>()
            for (session in owner.g as List<SessionRecord?>) {
                if (session != null) {
                    copy.add(session)
                }
            }
            Collections.unmodifiableList(copy)
        }
        val sessionProtos = SessionRecord.toProtoArray(sessions)
        // A null array from toProtoArray leaves the proto with no sessions rather than failing.
        if (sessionProtos != null) {
            builder.addAllSessions(Arrays.asList(*sessionProtos))
        }
        return builder.build() as TraceProto
    }

    /**
     * The return type is Nothing because collecting a StateFlow never completes normally; the call
     * suspends until its coroutine is cancelled.
     */
    suspend fun collectVersions(collector: TableVersionCollector): Nothing {
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    // Bumps the version counter of every table in tableIds
    fun incrementVersions(tableIds: Set<Int>) {
        // Returning early on an empty set avoids publishing a new array that would wake every
        // collector for no change.
        if (tableIds.isEmpty()) {
            return
        }
        (target as MutableStateFlow<IntArray>).update { versions ->
            IntArray(versions.size) { index ->
                if (tableIds.contains(index)) versions[index] + 1 else versions[index]
            }
        }
    }

    /**
     * This is the fetcher factory that the kind-13 loader receives as `this`.
     */
    override fun buildFetcher(manager: AssetManager, path: String): e_2 {
        return j_2(manager, path, 1)
    }

    /**
     * The registry is used only by kind 14, which asks it for a Uri-to-AssetFileDescriptor loader
     * for the Resources target. Kind 13 wraps the AssetManager target, and every other kind builds
     * a ContentUriLoader that calls back into build(uri).
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        return when (kind) {
            13 -> {
                val assets = target as AssetManager
                AssetResourceLoader(0, assets, this)
            }
            14 -> {
                val loader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                AssetResourceLoader(resources, loader)
            }
            else -> ContentUriLoader(this)
        }
    }

    override fun onAdClicked() {
        val callback = (target as AppOpenAdapter).adCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val callback = (target as AppOpenAdapter).adCallback
        if (callback != null) {
            callback.onAdClosed()
        }
    }

    /**
     * An impression is reported right after the ad opens, and both calls happen only when a
     * callback is set.
     */
    override fun onAdShowed() {
        val adapter = target as AppOpenAdapter
        val callback = adapter.adCallback
        if (callback != null) {
            callback.onAdOpened()
            adapter.adCallback!!.reportAdImpression()
        }
    }

    /**
     * The file name is ignored: every connection wraps the open helper's writable database.
     */
    override fun open(fileName: String): SQLiteConnection {
        return SupportConnection((target as SupportSQLiteOpenHelper).writableDatabase)
    }

    override fun getValue(): Any? {
        return (target as ValueHolder).value
    }
}
