/*
 * Fetches the user's consent status through the User Messaging Platform, shows the consent form
 * when one is required, and then hands control to the splash dialog action. requestConsent needs a
 * live FragmentActivity, since both the update request and the form use it.
 */
package app.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.flight.coroutines.SplashDialogAction
import app.helpers.FlightRepository
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentHelper(context: Context) {
    companion object {
        val lock = FlightRepository()
        @Volatile
        var instance: ConsentHelper? = null

        /** The one helper (created on first use, see FlightRepository.getConsentHelper). */
        fun getInstance(context: Context) = lock.getConsentHelper(context)

    }

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun requestConsent(activity: FragmentActivity, action: SplashDialogAction) {

        val debugSettings = ConsentDebugSettings.Builder(activity).build()
        val callback = ConsentInformation.OnConsentInfoUpdateSuccessListener {
            // showDialog runs when the form closes or when no form was needed, and the form error
            // given to this listener is ignored, so a form error also continues.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { action.showDialog() }
        }
        // A failed consent-info update still goes on to the dialog, so the splash flow continues
        // without consent info.
        val errorCallback = ConsentInformation.OnConsentInfoUpdateFailureListener { action.showDialog() }

        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
        consentInformation.requestConsentInfoUpdate(activity, params, callback, errorCallback)
    }

}
