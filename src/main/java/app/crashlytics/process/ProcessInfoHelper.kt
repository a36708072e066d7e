/*
 * Collects details of this app's running processes, finds the current one, and filters messages
 * written under a fixed log tag. getAppProcessDetails keeps only processes whose uid matches the
 * app's. getCurrentProcessDetails searches that list by pid, and when nothing matches it falls
 * back to buildProcessDetails with a name taken from the platform. The logging methods all ask
 * isLoggable first.
 */
package app.crashlytics.process

import K5.D0_2
import K5.Z_2
import K5.a0_2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log

class ProcessInfoHelper {
    companion object {
        @JvmField
        val DEFAULT = ProcessInfoHelper()

        @JvmField
        val SHARED = ProcessInfoHelper()

        @JvmStatic
        fun getAppProcessDetails(context: Context): ArrayList<a0_2> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // A missing service yields an empty list, so the result is then empty rather than an
            // error.
            val manager = context.getSystemService("activity") as? ActivityManager
            val runningAppProcesses = manager?.runningAppProcesses ?: emptyList()
            return T7.k.X(runningAppProcesses)
                .filter { it.uid == uid }
                .map { info ->
                    val name = info.processName ?: throw NullPointerException("Null processName")
                    // e records which builder values have been set
                    Z_2().apply {
                        a_4 = name
                        b = info.pid
                        e = (e.toInt() or 1).toByte()
                        c = info.importance
                        e = (e.toInt() or 2).toByte()
                        // Only the entry whose name equals the app's declared process name gets
                        // true here.
                        d = name == processName
                        e = (e.toInt() or 4).toByte()
                    }.a()
                } as ArrayList<a0_2>
        }
    }

    fun buildProcessDetails(
        processName: String,
        pid: Int,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): a0_2 {
        val builder = Z_2()
        builder.a_4 = processName
        builder.b = pid
        builder.e = (builder.e.toInt() or 1).toByte()
        builder.c = importance
        builder.d = isDefaultProcess
        // Bits 2 and 4 are set even when importance and isDefaultProcess keep their defaults, so
        // all three bits end up set.
        builder.e = (builder.e.toInt() or 2 or 4).toByte()
        return builder.a()
    }

    fun getCurrentProcessDetails(context: Context): D0_2 {
        val myPid = android.os.Process.myPid()
        val details: D0_2? = getAppProcessDetails(context).firstOrNull { it.b == myPid }
        if (details != null) {
            return details
        }
        val sdk = Build.VERSION.SDK_INT
        // Above API 33 the name comes from myProcessName, and from API 28 from
        // Application.getProcessName. Older devices, or a null from the latter, give an empty
        // name.
        val name = if (sdk > 33) {
            android.os.Process.myProcessName()!!
        } else if (sdk >= 28) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
        return buildProcessDetails(name, myPid)
    }

    fun d(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun isLoggable(level: Int): Boolean {
        val tagName = "FirebaseCrashlytics"
        // INFO and higher always pass, so w always logs. DEBUG (3) is below INFO (4), for example,
        // so d logs only when the platform enables that level for the tag.
        return level >= Log.INFO || Log.isLoggable(tagName, level)
    }

    fun v(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun w(message: String, ex: Exception) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, ex)
        }
    }
}
