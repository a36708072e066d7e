package util

import android.app.Application
import com.google.firebase.FirebaseApp

/** Process-wide set-up run once from MyApplication.onCreate, before the startup work. */
object AppInitializer {
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
