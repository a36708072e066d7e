package app.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.x0_2
import app.flight.coroutines.SplashDialogAction
import app.helpers.FlightRepository
import app.callbacks.ContinuationTask
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentHelper(context: Context) {
    companion object {
        val lock = FlightRepository()
        @Volatile
        var instance: ConsentHelper? = null

    }

    /**
     * Fetched once per helper from the given context, and reused by every requestConsent call.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun requestConsent(activity: FragmentActivity, action: SplashDialogAction) {

        val debugSettings = ConsentDebugSettings.Builder(activity).build()
        val callback = ContinuationTask(18, activity, action)
        val errorCallback = x0_2(action, 12)

        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
        // The result arrives asynchronously: callback runs on success and errorCallback on
        // failure, and both were built with the same action.
        consentInformation.requestConsentInfoUpdate(activity, params, callback, errorCallback)
    }

}
