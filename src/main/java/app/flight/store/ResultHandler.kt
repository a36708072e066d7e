/*
 * Runs one of several callbacks chosen by caseId, casting input and the captured owner to the
 * types that case expects.
 */
package app.flight.store

import android.view.View
import com.gardarel.flightdetector.ui.FlightArActivity
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

// One handler class shared by several callbacks; caseId selects which one runs on the captured owner.
class ResultHandler(val owner: Any, val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> {
            input as Throwable?
            with(owner as DataStoreImpl<*>) {
                // A non-null throwable is forwarded to the actor as an error message before the
                // file is closed.
                if (input != null) actor.send(Message.Error(input))
                // Closes the file only if its value has already been initialized.
                if (file.isInitialized()) file.value.close()
            }
            Unit
        }
        1 -> { input as File; FileDataStore((owner as y8.c_2).a, input) }
        2 -> {
            input as IOException
            M8.i_2.a_4
            (owner as N8.h_2).k_2 = true
            Unit
        }
        3 -> {
            val provider = S.d_2.g
            provider.d = input as D.t_2
            provider.e = T8.l.j(owner as FlightArActivity)
            provider
        }
        4 -> { input as Void?; (owner as D.t_2).j }
        5 -> {
            input as Map.Entry<*, *>
            A0.W_2.a
            val name = A0.M_2.e(input.value as View)
            T7.k.U(owner as Collection<*>, name)
        }
        6 -> { input as Throwable?
            with(owner as androidx.work.l) {
                // A null input means normal completion and requires a to be done already; a
                // cancellation cancels a, and any other failure reaches a.j as its cause when it
                // has one, or else as itself.
                if (input == null) {
                    require(a.isDone)
                } else if (input is CancellationException) a.cancel(true) else a.j(input.cause ?: input)
            }
            Unit
        }
        else -> { input as Throwable?; (owner as t5.c_2).cancel(false); Unit }
    }
}
