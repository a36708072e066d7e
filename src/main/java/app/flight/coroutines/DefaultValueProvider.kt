package app.flight.coroutines

import androidx.lifecycle.MutableLiveData
import app.flights.ui.AirlineFilterAdapter
import app.flights.ui.RouteAdapter
import app.providers.CallbackFactory
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.MapModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import okhttp3.Request
import java.util.Calendar

// Supplies the initial value for each lazily created field, selected by index
class DefaultValueProvider(val factoryIndex: Int) : () -> Any? {
    /**
     * Each call builds a new instance for the given index. Indices 0–28 are mapped, and any other
     * index falls back to an empty LatLng list.
     */
    override fun invoke(): Any? {
        return when (factoryIndex) {
            0 -> MutableLiveData(false)
            1 -> ArrayList<Polyline>()
            2 -> ArrayList<Polygon>()
            // The first flag on and the other two off; MapFragment sets them in place.
            3 -> arrayListOf(true, false, false)
            4 -> ArrayList<LatLng>()
            5 -> ArrayList<LatLng>()
            6 -> ArrayList<LatLng>()
            7 -> AirlineFilterAdapter(2, CallbackFactory(4))
            8 -> ArrayList<Any>()
            9 -> ArrayList<String>()
            10 -> ArrayList<Any>()
            11 -> ArrayList<Any>()
            12 -> {
                val builder = Request.Builder()
                // The setting "flight.socket.url" gives the live-flights socket (a local replacement in
                // tests); without it the socket goes to the flight API's host ("flight.api.url").
                builder.url(System.getProperty("flight.socket.url", System.getProperty("flight.api.url", "https://flymat-tracker-api.p.rapidapi.com/")))
                builder.addHeader("Authorization", "")
                builder.build()
            }

            13 -> RouteAdapter(CallbackFactory(5))
            14 -> {
                BitmapDescriptorFactory.fromResource(R.drawable.small_circle)
            }

            15 -> ArrayList<Float>()
            16 -> ArrayList<Polyline>()
            17 -> MapModel()
            18 -> ArrayList<LatLng>()
            19 -> ArrayList<LatLng>()
            20 -> BitmapDescriptorFactory.fromResource(R.drawable.small_circle)
            21 -> ArrayList<LatLng>()
            22 -> ArrayList<LatLng>()
            23 -> ArrayList<Any>()
            24 -> ArrayList<LatLng>()
            25 -> ArrayList<Marker>()
            // The instance is created on first access, so it holds that moment's time rather than
            // the time of later reads.
            26 -> Calendar.getInstance()
            27 -> ArrayList<Any>()
            28 -> ArrayList<Any>()
            else -> ArrayList<LatLng>()
        }
    }
}
