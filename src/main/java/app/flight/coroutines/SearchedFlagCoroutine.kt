package app.flight.coroutines

import app.flightmap.AppConfig
import com.mbridge.msdk.video.bt.component.e_2

suspend fun searchedFlagCoroutine() {
    // Key and value are fixed, so every call passes the same arguments.
    e_2.n(AppConfig.sharedPreferences, "searchedFlight", true)
}
