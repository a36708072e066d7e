/*
 * Touch listener whose behaviour depends on a variant fixed at construction. Variants 0 to 3 only
 * read a static field or do nothing, then return true and consume the touch. Variants 4 to 6 and
 * every other value pass the view and event to static methods in the applovin and inmobi packages
 * and return their result.
 */
package app.flight.coroutines;

import android.view.MotionEvent;
import android.view.View;

import com.gardarel.flightdetector.ui.FlightDetailFragment;
import com.gardarel.flightdetector.ui.MapFragment;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.inmobi.media.Xb;

import java.util.ArrayList;

public final class TouchActionListener implements View.OnTouchListener {

    /**
     * Values 0 to 6 have their own case; any other value goes to Xb.a.
     */
    public final int variant;

    public TouchActionListener(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells the view that the listener consumed the event, so the view's own
        // touch handling, such as click detection, does not run.
        switch (variant) {
            case 0: {
                ArrayList itemList = FlightDetailFragment.itemList;
                return true;
            }
            case 1: {
                kotlin.Lazy sharedHolder = MapFragment.sharedHolder;
                return true;
            }
            case 2:
                break;
            case 3: {
                ArrayList flightPath = ViewRouteFragment.flightPath;
                break;
            }
            case 4:
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
            case 5:
                return com.applovin.impl.z1_2.H(view, motionEvent);
            case 6:
                return com.inmobi.media.F7_2.a(view, motionEvent);
            default:
                return Xb.a(view, motionEvent);
        }
        // Cases that do not delegate consume the touch.
        return true;
    }
}
