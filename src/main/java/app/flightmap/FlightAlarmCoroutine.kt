/*
 * Handles one fired flight alarm: it checks that the alarm is still stored by id and type, removes
 * it, and then notifies through the receiver on the main dispatcher.
 */
package app.flightmap

import android.content.Context
import android.content.Intent
import com.gardarel.flightdetector.db.appDb.AppDatabase
import com.gardarel.flightdetector.helpers.FlightAlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flightAlarmCoroutine(
    context: Context,
    intent: Intent,
    alarmId: String,
    receiver: FlightAlarmReceiver
) {
    val alarmDatabase = AppDatabase.getDatabase(context)
    val alarmDao = alarmDatabase.appDao()
    val type = intent.getIntExtra("code", 1)

    // Only continue when the alarm is still stored
    val exists = alarmDao.alarmExists(
        alarmId,
        type
    )
    if (!exists) return

    // Deleting before notifying means a repeated delivery of the same alarm finds no row and
    // stops.
    alarmDao.deleteAlarm(
        alarmId,
        type
    )

    withContext(Dispatchers.Main) {
        receiver.notifyAlarm(type, context, alarmId, intent)
    }

}
