/*
 * Reports a tapped airport to the owning adapter. Type 0 hands the whole AirportModel to
 * owner.host; any other type passes only its icaoCode to owner.listener. Both fields are cast to
 * ListFragmentCallback.
 */
package app.flights.ui;

import android.view.View;

import app.flights2.ListFragmentCallback;
import app.model2.AirportModel;

public final class SelectionClickListener implements View.OnClickListener {
    public final int type;
    public final AdConfig2 owner;
    public final AirportModel item;

    public SelectionClickListener(AdConfig2 adapterBase, AirportModel airportModel, int i) {
        this.type = i;
        this.owner = adapterBase;
        this.item = airportModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ListFragmentCallback) this.owner.host).invoke(this.item);
                return;
            default:
                ((ListFragmentCallback) this.owner.listener).invoke(this.item.icaoCode);
                return;
        }
    }
}
