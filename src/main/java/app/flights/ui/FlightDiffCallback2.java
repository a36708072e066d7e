/*
 * Tells DiffUtil whether two Flight entries match. Both checks use the model's equals, so any
 * changed field counts as a removal plus an insertion rather than an in-place update.
 */
package app.flights.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.gardarel.flightdetector.models.advance.AdvanceSearchModel;

public final class FlightDiffCallback2 extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((AdvanceSearchModel.Flight) obj).equals((AdvanceSearchModel.Flight) obj2);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((AdvanceSearchModel.Flight) obj).equals((AdvanceSearchModel.Flight) obj2);
    }
}
