/*
 * Produces one of several results from a FlightArActivity, picked by an index fixed at
 * construction. Most indices turn an SVG into a bitmap through the activity's getBitmapFromSvg and
 * wrap it as a map BitmapDescriptor. The other indices return the FirebaseAnalytics instance,
 * inflate the AR layout binding, or finish the activity. Because the result type is Any, each
 * caller must cast to what its index yields.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.databinding.ArLayoutTempBinding
import com.gardarel.flightdetector.ui.FlightArActivity
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Implements a no-argument function, so an instance can be passed wherever a `() -> Any` is
 * expected and is evaluated lazily on each invoke.
 */
internal class FlightArSupplier(
    private val activity: FlightArActivity,
    private val caseIndex: Int
) : () -> Any {
    /**
     * A new bitmap and descriptor are built on every call; nothing is cached between invocations.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231578))
            1 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231038))
            2 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231040))
            3 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131230868))
            4 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131230871))
            5 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231465))
            6 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131230869))
            7 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231041))
            // Index 8 is the only case returning an analytics instance rather than a descriptor or
            // binding.
            8 -> com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity)
            9 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231039))
            10 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131230870))
            11 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131230866))
            12 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231128))
            13 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231126))
            14 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231598))
            15 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131230867))
            16 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231137))
            17 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231033))
            18 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231064))
            19 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231065))
            20 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231271))
            21 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231572))
            // Index 22 and every index not listed, such as 26 or -1, finish the activity and
            // return Unit.
            22 -> activity.finish()
            // Inflates the AR layout; fails with "Missing required view with ID" if a required view is absent
            23 -> ArLayoutTempBinding.inflate(activity.layoutInflater)
            24 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231037))
            25 -> BitmapDescriptorFactory.fromBitmap(activity.getBitmapFromSvg(2131231150))
            else -> activity.finish()
        }
    }
}
