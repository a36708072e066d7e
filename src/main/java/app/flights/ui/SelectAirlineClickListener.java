/*
 * Makes the tapped airline the owning RouteAdapter's selected item and rebinds every row against
 * the new selection. Both switch branches do the same, so the type value does not change the
 * behaviour.
 */
package app.flights.ui;

import android.view.View;

import app.db.cache.AirlineItem;

public final class SelectAirlineClickListener implements View.OnClickListener {
    public final int type;
    public final RouteAdapter owner;
    public final AirlineItem item;

    public SelectAirlineClickListener(RouteAdapter choiceAdapter, AirlineItem airlineItem, int i) {
        this.type = i;
        this.owner = choiceAdapter;
        this.item = airlineItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RouteAdapter choiceAdapter = this.owner;
                // Tapping the item that is already selected stores the same reference again; there
                // is no toggle back to nothing selected.
                choiceAdapter.selectedItem = this.item;
                choiceAdapter.notifyDataSetChanged();
                return;
            default:
                RouteAdapter choiceAdapter2 = this.owner;
                choiceAdapter2.selectedItem = this.item;
                choiceAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
