/*
 * Reports a tapped airline to the owning adapter. Type 0 hands the whole AirlineModel to
 * owner.host; any other type passes only its code to owner.listener. Both fields are cast to
 * ItemsCallback, so a field of another type throws ClassCastException.
 */
package app.flights.ui;

import android.view.View;

import app.flights2.ItemsCallback;
import app.model2.AirlineModel;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int type;
    public final AdConfig2 owner;
    public final AirlineModel item;

    public ChoiceClickListener(AdConfig2 adapterBase, AirlineModel airlineModel, int i) {
        this.type = i;
        this.owner = adapterBase;
        this.item = airlineModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ItemsCallback) this.owner.host).invoke(this.item);
                return;
            default:
                ((ItemsCallback) this.owner.listener).invoke(this.item.code);
                return;
        }
    }
}
