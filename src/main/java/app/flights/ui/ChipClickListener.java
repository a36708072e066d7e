/*
 * Handles a tap on one airline filter chip. It edits the list of selected airline codes returned
 * by the owning adapter, then asks that adapter to rebind every row. Both switch branches run the
 * same steps, so the type given at construction does not change the result.
 */
package app.flights.ui;

import android.view.View;

import app.db.schema.Airline;

import java.util.ArrayList;

public final class ChipClickListener implements View.OnClickListener {
    public final int type;
    public final AirlineFilterAdapter owner;
    public final Airline item;

    public ChipClickListener(AirlineFilterAdapter chipAdapter, Airline airline, int i) {
        this.type = i;
        this.owner = chipAdapter;
        this.item = airline;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AirlineFilterAdapter chipAdapter = this.owner;
                int i = chipAdapter.getViewType();
                ArrayList arrayList = chipAdapter.getSelectedCodes();
                String str = this.item.code;
                // Single-selection mode replaces the selection; otherwise the code is toggled
                if (i == 1) {
                    // Example in single mode: a selection of [X, Y] becomes [Z] after tapping Z.
                    arrayList.clear();
                    arrayList.add(str);
                } else if (arrayList.contains(str)) {
                    arrayList.remove(str);
                } else {
                    arrayList.add(str);
                }
                // Uses a full rebind rather than a single-item change, because single mode can
                // deselect a chip anywhere in the list.
                chipAdapter.notifyDataSetChanged();
                return;
            default:
                AirlineFilterAdapter chipAdapter2 = this.owner;
                int i2 = chipAdapter2.getViewType();
                ArrayList arrayList2 = chipAdapter2.getSelectedCodes();
                String str2 = this.item.code;
                if (i2 == 1) {
                    arrayList2.clear();
                    arrayList2.add(str2);
                } else if (arrayList2.contains(str2)) {
                    arrayList2.remove(str2);
                } else {
                    arrayList2.add(str2);
                }
                chipAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
