package app.restart

import android.content.Intent
import com.gardarel.flightdetector.activities.MainActivity
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

class RestartApp(private val activity: MainActivity) {
    suspend fun restart() {
        // Waits 700 ms in total before tearing down, so it must run inside a coroutine.
        delay(500)
        delay(200)
        // Relaunch the main screen in a fresh task, then end the current process
        activity.finishAndRemoveTask()
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        exitProcess(0)
    }
}
