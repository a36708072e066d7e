/*
 * Asks for notification permission through OneSignal's notifications manager, passing true as the
 * only argument.
 */
package app.flight.coroutines

import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationsManager

// Requests the OneSignal notification permission.
class RequestNotificationPermission {

    suspend fun run() {
        val manager: INotificationsManager = OneSignal.Notifications
        manager.requestPermission(true)
    }
}
