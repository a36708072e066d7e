package app.flights.ui;

import android.view.View;

import airlinechoice.AirlineItem;

/**
 * Click listener that makes its airline the single selected item and redraws the choice list.
 */
public final class SelectAirlineClickListener implements View.OnClickListener {
    public final int type;
    public final ChoiceAdapter owner;
    public final AirlineItem item;

    public SelectAirlineClickListener(ChoiceAdapter choiceAdapter, AirlineItem airlineItem, int i) {
        this.type = i;
        this.owner = choiceAdapter;
        this.item = airlineItem;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are identical; the full redraw clears the old selection's highlight.
        switch (this.type) {
            case 0:
                ChoiceAdapter choiceAdapter = this.owner;
                choiceAdapter.selectedItem = this.item;
                choiceAdapter.notifyDataSetChanged();
                return;
            default:
                ChoiceAdapter choiceAdapter2 = this.owner;
                choiceAdapter2.selectedItem = this.item;
                choiceAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
