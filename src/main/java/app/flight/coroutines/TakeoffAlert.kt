/*
 * Cancels a flight's take-off or landing alarm by rebuilding the PendingIntent with the same
 * receiver and request code. Both objects share one private helper.
 */
package app.flight.coroutines

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.gardarel.flightdetector.helpers.FlightAlarmReceiver

/** Cancels the pending take-off alarm, which FlightDetailFragment sets with request code 1. */
object TakeoffAlert {
    fun cancelDepartureAlarm(context: Context, flightCode: String) = cancelFlightAlarm(context, 1)
}

/** Cancels the pending landing alarm, which FlightDetailFragment sets with request code 2. */
object ArrivalAlert {
    fun cancelAlarm(flightCode: String, context: Context) = cancelFlightAlarm(context, 2)
}

private fun cancelFlightAlarm(context: Context, requestCode: Int) {
    val intent = Intent(context, FlightAlarmReceiver::class.java)
    // FLAG_NO_CREATE returns null instead of creating an intent when none matches, so with no
    // alarm set the function returns early. The match uses the intent's component and the request
    // code; extras are ignored.
    val pending = PendingIntent.getBroadcast(context, requestCode, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE) ?: return
    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
    // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup finds nothing.
    pending.cancel()
}
