/*
 * Click handler for a playback dialog, chosen by index. Indices 0 to 6 reset the option tints with
 * tintButtons, store a one-bit value from 1 to 64 in the static PlaybackFragment.defaultSelection,
 * and highlight the matching option with the status_estimated tint and white text. Index 7 opens a
 * date picker seeded from the fragment's Calendar, whose result PlaybackDateSetListener writes
 * back; any other index opens a clock-style time picker whose confirm button is handled by a
 * ClickListener.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

public final class PlaybackClickListener2 implements View.OnClickListener {
    public final int index;
    public final PlaybackFragment fragment;
    public final app.ui.binding.PlaybackDialogBinding routeHolder;

    public PlaybackClickListener2(PlaybackFragment fragment, app.ui.binding.PlaybackDialogBinding routeHolder, int index) {
        this.index = index;
        this.fragment = fragment;
        this.routeHolder = routeHolder;
    }

    @Override
    public final void onClick(View view) {
        PlaybackFragment playback = fragment;
        app.ui.binding.PlaybackDialogBinding holder = routeHolder;
        switch (index) {
            case 0: {
                playback.tintButtons(holder);
                // Stored values are 1 shifted left by the index: index 0 gives 1, index 4 gives 16
                // and index 6 gives 64, so each option is one distinct bit.
                PlaybackFragment.defaultSelection = 1;
                TextView favoritesMapImage2 = (TextView) holder.firstOption;
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives.
                favoritesMapImage2.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage2.setTextColor(Color.WHITE);
            }
            break;
            case 1: {
                playback.tintButtons(holder);
                PlaybackFragment.defaultSelection = 2;
                TextView favoritesMapImage3 = (TextView) holder.secondOption;
                favoritesMapImage3.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage3.setTextColor(Color.WHITE);
            }
            break;
            case 2: {
                playback.tintButtons(holder);
                PlaybackFragment.defaultSelection = 4;
                TextView favoritesMapImage4 = holder.thirdOption;
                favoritesMapImage4.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage4.setTextColor(Color.WHITE);
            }
            break;
            case 3: {
                playback.tintButtons(holder);
                PlaybackFragment.defaultSelection = 8;
                TextView favoritesMapImage5 = (TextView) holder.fourthOption;
                favoritesMapImage5.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage5.setTextColor(Color.WHITE);
            }
            break;
            case 4: {
                playback.tintButtons(holder);
                PlaybackFragment.defaultSelection = 16;
                TextView favoritesMapImage6 = (TextView) holder.fifthOption;
                favoritesMapImage6.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage6.setTextColor(Color.WHITE);
            }
            break;
            case 5: {
                playback.tintButtons(holder);
                PlaybackFragment.defaultSelection = 32;
                TextView favoritesMapImage7 = (TextView) holder.sixthOption;
                favoritesMapImage7.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage7.setTextColor(Color.WHITE);
            }
            break;
            case 6: {
                playback.tintButtons(holder);
                PlaybackFragment.defaultSelection = 64;
                TextView favoritesMapImage8 = (TextView) holder.seventhOption;
                favoritesMapImage8.setBackgroundTintList(ContextCompat.getColorStateList(playback.requireContext(), R.color.status_estimated));
                favoritesMapImage8.setTextColor(Color.WHITE);
            }
            break;
            case 7: {
                // The picker opens on the year, 0-based month and day now held in the fragment's
                // Calendar; PlaybackDateSetListener writes the choice back into that Calendar and
                // refreshes the dialog through the same binding.
                new DatePickerDialog(playback.requireContext(), new PlaybackDateSetListener(playback, holder),
                        playback.getCalendar().get(Calendar.YEAR), playback.getCalendar().get(Calendar.MONTH),
                        playback.getCalendar().get(Calendar.DAY_OF_MONTH)).show();
            }
            break;
            default: {
                // Every index other than 0 to 7 reaches this branch.
                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                        .setTitleText("Select Time")
                        .build();

                Fragment host = playback;
                // Shown through the child fragment manager under the tag timePicker, so the
                // picker's lifecycle follows this fragment.
                picker.show(host.getChildFragmentManager(), "timePicker");

                ClickListener timePickerClickListener = new ClickListener(host, picker, holder, 1);

                // Registering right after show is enough: onClick runs on the main thread, so the
                // user cannot confirm the picker before this line has run.
                picker.addOnPositiveButtonClickListener(timePickerClickListener);
            }
            break;
        }
    }
}
