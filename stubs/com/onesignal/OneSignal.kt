// Stand-in for the OneSignal SDK: no push service; remembers the app id and user, and answers the
// notification permission from the system's current setting.
package com.onesignal

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.onesignal.notifications.INotificationsManager

object OneSignal {
    private var appContext: Context? = null
    var appId: String? = null
        private set
    var externalId: String? = null
        private set

    @JvmStatic
    val Notifications: INotificationsManager = object : INotificationsManager {
        override val permission: Boolean
            get() = appContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

        // Asks nothing and ignores fallbackToSettings, unlike OneSignal, which prompts the user;
        // returns the current setting.
        override suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = permission
    }

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        appContext = context.applicationContext
        this.appId = appId
    }

    @JvmStatic
    fun login(externalId: String) {
        this.externalId = externalId
    }
}
