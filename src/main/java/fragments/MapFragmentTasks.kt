/*
 * Gives MapFragment its own names for the classes and functions in app.flight.coroutines that do
 * the map screen's work. The type aliases rename helper classes. The factory functions return
 * suspend blocks with a CoroutineScope receiver that capture their arguments and run the real code
 * only when the caller launches or awaits them. Nothing here launches a coroutine itself, so the
 * caller picks the scope and dispatcher. Most factories take a MapFragment and forward to it or to
 * a helper built from it, while PlaneIconTask and SelectedIconTask yield a BitmapDescriptor
 * instead of Unit.
 */
package fragments

import androidx.fragment.app.FragmentActivity
import app.db.cache.AirlineItem
import app.flight.coroutines.AirportMarkerCoroutine
import app.flight.coroutines.DefaultValueProvider
import app.flight.coroutines.HiltMapFragmentBase
import app.flight.coroutines.LiveFlightFetchTask
import app.flight.coroutines.LocationTaskListener
import app.flight.coroutines.MapCallbacks
import app.flight.coroutines.MapCameraAnimator
import app.flight.coroutines.MapFragmentStartCoroutine
import app.flight.coroutines.MapStateHandler
import app.flight.coroutines.MarkerIconLoader2
import app.flight.coroutines.MarkerIconUpdater
import app.flight.coroutines.MarkerModel
import app.flight.coroutines.PollingTimer
import app.flight.coroutines.TouchActionListener
import app.flight.coroutines.ValueAnimatorListener
import app.flight.coroutines.loadAirportDetailJob
import app.flight.coroutines.loadMapFlights
import app.flight.coroutines.mapLoadCoroutine
import app.flight.coroutines.markerRefreshCoroutine
import app.flight.coroutines.updateMapMarkers
import com.google.android.gms.maps.model.BitmapDescriptor
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.CoroutineScope

/*
 * The map screen's helpers under the names MapFragment uses; each one hands over to the
 * app.flight.coroutines class that does the work.
 */

typealias BaseFragment = HiltMapFragmentBase
typealias MapLazyInitializer = DefaultValueProvider
typealias MapCallback = MapCallbacks
typealias MapUpdateTimer = PollingTimer
typealias AnimatorUpdateHandler = ValueAnimatorListener
typealias MapTouchListener = TouchActionListener
internal typealias LocationResultListener = LocationTaskListener

/**
 * The order flips: MapStateHandler takes the kind first and the fragment second.
 */
fun MapFragmentCallback(fragment: MapFragment, kind: Int) = MapStateHandler(kind, fragment)

fun AirportMarkerTask(fragment: MapFragment, airport: AirlineItem): suspend CoroutineScope.() -> Unit =
    { AirportMarkerCoroutine(fragment, airport).run() }

/**
 * The parameters arrive with title first, but addPlaneMarker takes latitude, longitude and heading
 * before title. The block maps each argument by name, so check this mapping whenever either
 * signature changes.
 */
fun AddMarkerTask(
    title: String?, latitude: Double, longitude: Double, fragment: MapFragment, heading: Any?, tag: String?,
    airlineCode: String?, departureAirport: String?, altitude: Double, speed: Double
): suspend CoroutineScope.() -> Unit =
    { fragment.addPlaneMarker(latitude, longitude, heading, title, tag, airlineCode, departureAirport, altitude, speed) }

/**
 * Same reordering as AddMarkerTask: fid and planeNumber move after heading in the
 * addSelectedPlaneMarker call.
 */
fun AddSelectedMarkerTask(
    fid: String?, fragment: MapFragment, planeNumber: String?, latitude: Double, longitude: Double, heading: Any?,
    airlineCode: String?, departureAirport: String?, altitude: Double, speed: Double
): suspend CoroutineScope.() -> Unit =
    { fragment.addSelectedPlaneMarker(latitude, longitude, heading, fid, planeNumber, airlineCode, departureAirport, altitude, speed) }

/**
 * tag.toString() turns a null tag into the text "null", so the loader is always given a non-null
 * key.
 */
fun PlaneIconTask(tag: String?, activity: FragmentActivity): suspend CoroutineScope.() -> BitmapDescriptor =
    { MarkerIconLoader2(tag.toString(), activity).load() }

// The selected plane gets the one large highlight icon, whatever its type.
fun SelectedIconTask(tag: String?, activity: FragmentActivity): suspend CoroutineScope.() -> BitmapDescriptor =
    { (activity as MainActivity).largeMarkerIcon() }

fun FlightsTask(fragment: MapFragment): suspend CoroutineScope.() -> Unit = { fragment.loadMapFlights() }

fun PlanesTask(fragment: MapFragment): suspend CoroutineScope.() -> Unit = { fragment.updateMapMarkers() }

fun AirportsLoadTask(fragment: MapFragment): suspend CoroutineScope.() -> Unit = { fragment.mapLoadCoroutine() }

/**
 * A null code reaches loadAirportDetailJob as the text "null".
 */
fun AirportDetailsTask(fragment: MapFragment, code: String?): suspend CoroutineScope.() -> Unit =
    { fragment.loadAirportDetailJob(code.toString()) }

/**
 * As in AirportDetailsTask, a null id is passed on as "null".
 */
fun DetailsTask(fragment: MapFragment, id: String?): suspend CoroutineScope.() -> Unit =
    { LiveFlightFetchTask(fragment, id.toString()).run() }

fun HideDetailsTask(fragment: MapFragment): suspend CoroutineScope.() -> Unit = { MarkerIconUpdater(fragment).update() }

fun LocationSetupTask(fragment: MapFragment, activity: FragmentActivity): suspend CoroutineScope.() -> Unit =
    { MapCameraAnimator(fragment, activity).run() }

/**
 * Unlike the other factories, this one builds no new lambda. It creates one
 * MapFragmentStartCoroutine with a null second argument and casts it, so every run of the returned
 * block reuses that same object.
 */
fun ResumeTask(fragment: MapFragment): suspend CoroutineScope.() -> Unit =
    MapFragmentStartCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit

/**
 * The selection comes back from the AR screen and is handed unchanged to markerRefreshCoroutine
 * together with the fragment.
 */
fun ArResultTask(fragment: MapFragment, selection: MarkerModel): suspend CoroutineScope.() -> Unit =
    { markerRefreshCoroutine(fragment, selection) }

fun ViewSetupTask(fragment: MapFragment, activity: FragmentActivity): suspend CoroutineScope.() -> Unit = {
    // Asks for the last known location (this also creates the fused client the later location
    // calls use) and shows a flight chosen on another screen.
    fragment.requestLastLocation(activity)
    fragment.showSelectedFlight()
}
