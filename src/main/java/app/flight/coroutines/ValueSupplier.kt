/*
 * Returns a value chosen by kind, building a new object on each invoke for the list, holder and
 * client cases. Unknown kinds give Unit, and the two reflection cases give null instead of
 * throwing.
 */
package app.flight.coroutines

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.multi.TaggedHolder2
import app.providers.CallbackFactory
import app.registry.RegisteredType
import com.gardarel.flightdetector.api.RetrofitClient
import com.gardarel.flightdetector.api.chatApi.RetrofitClientChat
import com.gardarel.flightdetector.ui.ViewRouteFragment
import java.lang.reflect.Method

class ValueSupplier(
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 to 3 each give a separate new empty list.
            0 -> ArrayList<Any?>()
            1 -> ArrayList<Any?>()
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> T7.l.D(arrayOf(false, false, false, false, false, false, false, false, false))
            5 -> {
                // The property is read and its value dropped, and only the new list is returned.
                ViewRouteFragment.flightPath
                ArrayList<Any?>()
            }
            6 -> {
                ViewRouteFragment.flightPath
                ArrayList<Any?>()
            }
            7 -> I8.D_2.b
            8 -> I8.w_2.b
            9 -> I8.t_2.b
            10 -> I8.A_2.b
            11 -> I8.g_2.b
            12 -> androidx.lifecycle.i0_2()
            13 -> run {
                val holder = TaggedHolder2(27)
                val factory = CallbackFactory(25)
                // The holder gets one entry mapping RegisteredType to the factory before it is
                // turned into an array.
                holder.addInitializer(RegisteredType::class, factory)
                holder.toInitializerArray()
            }
            14 -> System.currentTimeMillis()
            15 -> true
            16 -> RetrofitClient.createRetrofit()
            17 -> RetrofitClient.createService()
            18 -> RetrofitClientChat.createRetrofit()
            19 -> RetrofitClientChat.createService()
            20 -> try {
                // getDeclaredMethod also finds non-public methods, and setting isAccessible allows
                // calling one. Any failure returns null.
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
            } catch (e: Throwable) {
                null
            }
            21 -> try {
                ((w1.c_2.d as Lazy<*>).value as Method?)
                    ?.returnType
                    ?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java,
                    )
            } catch (e: Throwable) {
                null
            }
            else -> Unit
        }
    }
}
