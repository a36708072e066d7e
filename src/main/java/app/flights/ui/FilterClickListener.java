/*
 * Reports a tapped flight to the owning FlightAdapter. Type 0 hands the whole FlightModel to
 * onItemClick; any other type passes only its fId to onItemAction.
 */
package app.flights.ui;

import android.view.View;

import app.model2.FlightModel;

public final class FilterClickListener implements View.OnClickListener {
    public final int type;
    public final FlightAdapter owner;
    public final FlightModel item;

    public FilterClickListener(FlightAdapter itemAdapter, FlightModel flightModel, int i) {
        this.type = i;
        this.owner = itemAdapter;
        this.item = flightModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.owner.onItemClick.invoke(this.item);
                return;
            default:
                this.owner.onItemAction.invoke(this.item.fId);
                return;
        }
    }
}
