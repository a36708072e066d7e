/*
 * When a registered client's process dies, the Int cookie given at registration is used as the
 * client id to remove its name from the service's clientNames.
 */
package app.ipc

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(
    val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IInvalidationCallback>() {
    override fun onCallbackDied(
        callback: IInvalidationCallback,
        cookie: Any
    ) {
        val clientId = cookie as Int
        service.clientNames.remove(clientId)
    }
}
