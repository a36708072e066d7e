/*
 * Click handler for seven weekday buttons in a date dialog, Sunday through Saturday, chosen by
 * index. Each branch first calls resetDateOptions on the binding, then records a one-bit selection
 * value through PlaybackFragment.Companion.setDefaultSelection, and last gives the chosen day's
 * text view the status_estimated tint and white text. The branches differ only in the bit value
 * and the text view, and the reset always runs before the new highlight is applied.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardarel.flightdetector.ui.MapFragment;
import com.gardarel.flightdetector.ui.PlaybackFragment;

public final class MapPlaybackClickListener implements View.OnClickListener {
    public final int index;
    public final MapFragment mapFragment;
    public final databinding.DateDialogBinding routeHolder;

    public MapPlaybackClickListener(MapFragment mapFragment, databinding.DateDialogBinding routeHolder, int index) {
        this.index = index;
        this.mapFragment = mapFragment;
        this.routeHolder = routeHolder;
    }

    @Override
    public final void onClick(View view) {
        MapFragment fragment = mapFragment;
        databinding.DateDialogBinding holder = routeHolder;
        switch (index) {
            // Selection values are 1 shifted left by the index: index 0 gives 1 for Sunday and
            // index 3 gives 8 for Wednesday. Each click passes a single bit, so the value stands
            // for exactly one day.
            case 0: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(1);
                TextView filterItem7 = (TextView) holder.sundayText;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                filterItem7.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem7.setTextColor(Color.WHITE);
                break;
            }
            case 1: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(2);
                TextView filterItem8 = (TextView) holder.mondayText;
                filterItem8.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem8.setTextColor(Color.WHITE);
                break;
            }
            case 2: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(4);
                TextView filterItem9 = holder.tuesdayText;
                filterItem9.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem9.setTextColor(Color.WHITE);
                break;
            }
            case 3: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(8);
                TextView filterItem10 = (TextView) holder.wednesdayText;
                filterItem10.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem10.setTextColor(Color.WHITE);
                break;
            }
            case 4: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(16);
                TextView filterItem11 = (TextView) holder.thursdayText;
                filterItem11.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem11.setTextColor(Color.WHITE);
                break;
            }
            case 5: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(32);
                TextView filterItem12 = (TextView) holder.fridayText;
                filterItem12.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem12.setTextColor(Color.WHITE);
                break;
            }
            // Every index other than 0 to 5 selects Saturday with value 64, which is 1 shifted
            // left by 6.
            default: {
                fragment.resetDateOptions(holder);
                PlaybackFragment.Companion.setDefaultSelection(64);
                TextView filterItem13 = (TextView) holder.saturdayText;
                filterItem13.setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated));
                filterItem13.setTextColor(Color.WHITE);
                break;
            }
        }
    }
}
