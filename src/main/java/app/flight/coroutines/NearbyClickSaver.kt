/*
 * Passes AppConfig.sharedPreferences, the key "nearbyFlightClicked" and true to a helper in a
 * single call.
 */
package app.flight.coroutines

import app.flightmap.AppConfig

class NearbyClickSaver {

    fun save() {
        com.mbridge.msdk.video.bt.component.e_2.n(AppConfig.sharedPreferences, "nearbyFlightClicked", true)
    }
}
