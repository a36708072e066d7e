/*
 * Each invoke casts the untyped owner and source to whatever its kind's branch needs and returns
 * that branch's result. Unit is returned by the connection branches. The default branch merges
 * incoming settings into a connection under two nested locks. It then schedules a kind-4 instance
 * of this same class that shares its ObjectRef, so the scheduled task sees the merged settings.
 * After the locks are released, it adjusts the snapshotted streams.
 */
package app.flight.coroutines

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.gardarel.flightdetector.ui.ChatFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment
import java.io.IOException

/**
 * Deferred actions chosen by [kind]: view-model factories, SharedPreferences, the
 * ".preferences_pb" store, and connection settings updates.
 */
class DeferredFactoryProvider(
    private val kind: Int,
    private val owner: Any,
    private val source: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Reading value forces the Lazy. Its own default factory is used when it provides one;
            // otherwise the owning fragment's factory is used.
            val value = (source as Lazy<*>).value
            if (value is HasDefaultViewModelProviderFactory) {
                value.defaultViewModelProviderFactory ?: (owner as ChatFragment).defaultViewModelProviderFactory
            } else {
                (owner as ChatFragment).defaultViewModelProviderFactory
            }
        }
        1 -> {
            val value = (source as Lazy<*>).value
            if (value is HasDefaultViewModelProviderFactory) {
                value.defaultViewModelProviderFactory ?: (owner as ViewRouteFragment).defaultViewModelProviderFactory
            } else {
                (owner as ViewRouteFragment).defaultViewModelProviderFactory
            }
        }
        // source is the preferences file name; MODE_PRIVATE restricts the file to this app.
        2 -> (owner as Context).getSharedPreferences(source as String, Context.MODE_PRIVATE)
        3 -> {
            val context = owner as Context
            val prefix = (source as K0.a).a
            // The name given to com.bumptech.glide.c_2.i is the K0.a's a followed by
            // .preferences_pb; for example, "settings" gives "settings.preferences_pb".
            com.bumptech.glide.c_2.i(context, "$prefix.preferences_pb")
        }
        4 -> {
            val connection = owner as S8.o_2
            // The settings are taken from the ObjectRef when this runs, so it sees whatever the
            // default branch stored there before scheduling.
            connection.a_4.a(connection, (source as kotlin.jvm.internal.Ref.ObjectRef<*>).element as S8.B_2)
            Unit
        }
        5 -> {
            try {
                (owner as S8.o_2).a_4.d(source as S8.x_2)
            } catch (e: IOException) {
                // If a_4.d throws IOException, T8.n_2.i gets a message naming connection c, the
                // value 4 and the exception. The stream's c(2, e) is then called, and a second
                // IOException from that call is dropped.
                T8.n_2.i("Http2Connection.Listener failure for ${(owner as S8.o_2).c}", 4, e)
                try {
                    (source as S8.x_2).c(2, e)
                } catch (_: IOException) {
                }
            }
            Unit
        }
        else -> {
            val reader = owner as S8.k
            val settings = source as S8.B_2
            val mergedRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            var delta = 0L
            var streams: Array<S8.x_2>? = null
            val connection = reader.b
            // Locks are taken as connection.x then connection, and any other code taking both must
            // keep this order to avoid deadlock. The x lock stays held until x.a has received the
            // merged settings.
            synchronized(connection.x) {
                synchronized(connection) {
                    val current = connection.r
                    val merged = S8.B_2()
                    // merged starts as a copy of current and is then overlaid with the incoming
                    // settings, so incoming values take precedence.
                    merged.b(current)
                    merged.b(settings)
                    mergedRef.element = merged
                    // delta is the change in a(); for example, 100 before and 150 after gives 50.
                    delta = merged.a().toLong() - current.a()
                    if (delta != 0L && !connection.b.isEmpty()) {
                        // Streams are copied into an array only when delta is non-zero and
                        // connection.b has entries. The loop below therefore runs outside the
                        // connection locks over a fixed set.
                        streams = connection.b.values.toTypedArray()
                    }
                    connection.r = mergedRef.element as S8.B_2
                    // The scheduled kind-4 task is named after connection c plus " onSettings" and
                    // reads mergedRef.
                    O8.a.c(connection.j, "${connection.c} onSettings", 0L, DeferredFactoryProvider(4, connection, mergedRef), 6)
                }
                try {
                    connection.x.a(mergedRef.element as S8.B_2)
                } catch (e: IOException) {
                    // An IOException from x.a is passed to connection.a(2, 2, e) instead of
                    // propagating.
                    connection.a(2, 2, e)
                }
            }
            // Each stream's f changes by delta under that stream's own lock. With delta 50,
            // waiters are woken by notifyAll; a negative delta lowers f without waking anyone.
            streams?.forEach { stream ->
                synchronized(stream) {
                    stream.f += delta
                    if (delta > 0) {
                        stream.notifyAll()
                    }
                }
            }
            Unit
        }
    }
}
