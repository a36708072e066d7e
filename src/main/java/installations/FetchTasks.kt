package installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Installation id and token lookups; here both complete at once with empty values. */
class FetchTasks(@JvmField val id: String = "", @JvmField val token: String = "") {
    fun getId(): Task<String> = Tasks.forResult(id)
    fun getToken(): Task<String> = Tasks.forResult(token)
}
