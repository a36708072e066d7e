/*
 * Implements many callback interfaces in one class, with the constructor's kind choosing the
 * branch inside apply, accept, create and onApplyWindowInsets. The other callbacks ignore kind and
 * always act the same way. apply turns a database into a list of transport contexts built from its
 * rows, accept forwards an item to a sink, and create returns an executor or a sessions component.
 * The only state is the immutable kind, so calls need no particular order.
 */
package app.callback

import insets.ChipAdapter
import insets.InsetsCompat

import results.ResultItem
import results.ResultSink
import results.ResultSource

import components.ComponentProvider

import handlers.Handler

import executors.SharedExecutor

import surface.SurfaceListener
import surface.SurfaceRequest

import priority.PriorityMapper

import render.ReleaseCallback

import transport.ContextBuilders

import concurrent.Frames

import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.location.Location
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import app.flightmap.AppConfig

import com.gardarel.flightdetector.ui.IntroFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.util.ArrayList

import functions.Callback

import binding.ConstraintRowBinding

import events.Listener
import events.Event

/** Shared callback whose behaviour is selected by [kind]. */
class KindDispatcher(val kind: Int) :
    Callback,
    ResultSource,
    ComponentProvider,
    Listener,
    Handler,
    OnFailureListener,
    ChipAdapter,
    OnCompleteListener<Location>,
    NativeAd.OnNativeAdLoadedListener,
    SurfaceListener {

    override fun apply(db: Any?): Any? {
        when (kind) {
            0 -> {
                val list = db as List<*>?
                return null
            }
            else -> {
                // Joining with events keeps only contexts that at least one event refers to, and
                // distinct stops a context with several events from appearing more than once; the
                // query has no bind arguments.
                val result = (db as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val contexts = ArrayList<Any?>()
                try {
                    // The cursor starts before the first row, so a query with no matches returns
                    // an empty list.
                    while (result.moveToNext()) {
                        val builder = ContextBuilders.create()
                        // Column indexes follow the SELECT list: 1 is backend_name, 2 is priority
                        // and 3 is extras, while _id at index 0 is not read.
                        builder.setName(result.getString(1))
                        builder.priority = PriorityMapper.fromInt(result.getInt(2))
                        val extras = result.getString(3)
                        // Extras are stored as Base64 text (flag 0 is Base64.DEFAULT), and a NULL
                        // column stays null rather than becoming an empty array.
                        builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                        contexts.add(builder.build())
                    }
                    return contexts
                } finally {
                    // The finally block closes the cursor even when Base64 decoding or build
                    // throws partway through the rows.
                    result.close()
                }
            }
        }
    }

    override fun accept(sink: ResultSink, message: ResultItem?) {
        // Kinds 3 to 6 map to one sink operation each, and every other kind closes the sink.
        when (kind) {
            3 -> sink.next(message)
            4 -> sink.fail(message)
            5 -> sink.skip(message)
            6 -> sink.finish()
            else -> sink.close()
        }
    }

    override fun create(bundle: ConstraintRowBinding): Any {
        // Kinds 10 to 13 return a stored instance and ignore the binding, while 15 and every other
        // kind pass it to a FirebaseSessionsRegistrar factory.
        return when (kind) {
            10 -> ExecutorsRegistrar.a.get()
            11 -> ExecutorsRegistrar.c.get()
            12 -> ExecutorsRegistrar.b.get()
            13 -> SharedExecutor.INSTANCE
            15 -> FirebaseSessionsRegistrar.b(bundle)
            else -> FirebaseSessionsRegistrar.a(bundle)
        }
    }

    override fun handle(event: Event?) {
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        return when (kind) {
            18 -> {
                val systemBars = insets.impl.getInsets(8)
                // Only the bottom inset becomes padding, and the other sides are reset to 0; the
                // insets are returned unchanged so child views still receive them.
                view.setPadding(0, 0, 0, systemBars.bottom)
                insets
            }
            else -> {
                insets.impl.getInsets(519)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 1
                view.layoutParams = params
                // Returning CONSUMED stops these insets from being passed on to child views.
                InsetsCompat.CONSUMED
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged, and no fallback runs.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    override fun onNativeAdLoaded(createAd: NativeAd) {
        IntroFragment.nativeAd = createAd
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        val texture = SurfaceTexture(0)
        // The buffer size is set to the requested resolution, so a 1280x720 request gives a
        // 1280x720 buffer.
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The surface and its texture go to ReleaseCallback together with the request.
        request.provide(surface, Frames.current(), ReleaseCallback(0, surface, texture))
    }

    override fun onComplete(task: Task<Location>) {
        // A failed task and a successful task with a null result both skip the location callback.
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            AppConfig.onLocation.invoke(LatLng(location.latitude, location.longitude))
        }
    }
}
