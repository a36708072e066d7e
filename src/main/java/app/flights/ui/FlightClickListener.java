/*
 * Sends the tapped top flight's id to the owning adapter's listener, cast to
 * NearbyInterstitialHandler. Both branches make the identical call, so the type value has no
 * effect. A listener of any other type makes the cast throw ClassCastException.
 */
package app.flights.ui;

import android.view.View;

import app.flight.coroutines.NearbyInterstitialHandler;

import com.gardarel.flightdetector.models.flight.TopFlightModel;

public final class FlightClickListener implements View.OnClickListener {
    public final int type;
    public final AdConfig2 owner;
    public final TopFlightModel flight;

    public FlightClickListener(AdConfig2 adapterBase, TopFlightModel topFlightModel, int i) {
        this.type = i;
        this.owner = adapterBase;
        this.flight = topFlightModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((NearbyInterstitialHandler) this.owner.listener).invoke(this.flight.getFlightId());
                return;
            default:
                ((NearbyInterstitialHandler) this.owner.listener).invoke(this.flight.getFlightId());
                return;
        }
    }
}
