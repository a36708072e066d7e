/*
 * Sets up NearbyFragment's screen once. It logs the screen view and attaches two AdConfig2
 * adapters to the primary and secondary lists, each wired to a NearbyInterstitialHandler with a
 * different code. After half a second it creates the fused location client and shows the location
 * prompt when permission or location services are missing.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import app.flightmap.ViewUtils
import app.flights.ui.AdConfig2
import com.gardarel.flightdetector.R
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.delay

/**
 * Initial setup coroutine for NearbyFragment
 */
suspend fun NearbyFragment.nearbyFragmentSetupCoroutine(activity: FragmentActivity) {
    logScreenView("nearby_fragment")
    logEvent("nearby_screen_created")
    
    // The same AdConfig2 instance is stored as permissionRequestCallback and set as the list
    // adapter, so both names refer to one object.
    permissionRequestCallback = AdConfig2(requireContext(), 
        NearbyInterstitialHandler(this, 4), 0.toByte()
    )
    binding.primaryList.adapter = permissionRequestCallback
    
    settingsRequestCallback = AdConfig2(requireContext(), 
        NearbyInterstitialHandler(this, 0)
    )
    binding.secondaryList.adapter = settingsRequestCallback
    
    delay(500)
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
    
    // Without location permission or enabled location, show the prompt
    if (!hasFineLocationPermission(activity) || !isLocationEnabled(activity)) {
        // The prompt is filled in only when fine location permission is missing or location is
        // off; otherwise this step changes nothing.
        ViewUtils.visible(binding.promptLayout)
        binding.promptTitle.text = activity.getString(R.string.permission_required)
        binding.promptMessage.text = activity.getString(R.string.tap_to_enable)
        binding.promptIcon.setImageResource(R.drawable.ic_lock_location)
        binding.promptButton.text = activity.getString(R.string.allow_location_permission)
    }
}
