/*
 * Opens a date or time picker from a click, depending on the type the listener was built with.
 * Type 0 shows a platform DatePickerDialog preset from the shared Calendar. Any other type shows a
 * MaterialTimePicker in the fragment's child fragment manager. Each path passes the same Calendar,
 * fragment and callback to its result listener (DateSetListener or TimeSelectedListener), so the
 * chosen value is handled there rather than here.
 */
package app.flight.coroutines;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gardarel.flightdetector.ui.MapFragment;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import java.util.Calendar;

import app.ui.binding.PlaybackDialogBinding;
import stdlib.LazyDelegate;

public final class DateTimePickerClickListener implements View.OnClickListener {
    /**
     * 0 selects the date picker. Every other value selects the time picker.
     */
    public final int type;
    public final MapFragment mapFragment;
    /**
     * Shared with the result listeners. The date dialog also reads its starting year, month and
     * day from it.
     */
    public final Calendar calendar;
    public final PlaybackDialogBinding callback;

    public DateTimePickerClickListener(MapFragment mapFragment, Calendar calendar, PlaybackDialogBinding callback, int type) {
        this.type = type;
        this.mapFragment = mapFragment;
        this.calendar = calendar;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        MapFragment mapFragment;
        switch (type) {
            case 0:
                LazyDelegate companionDelegate = MapFragment.companionDelegate;
                mapFragment = this.mapFragment;
                Calendar calendar = this.calendar;
                PlaybackDialogBinding callback = this.callback;
                Context context = mapFragment.requireContext();
                DateSetListener dateSetListener = new DateSetListener(calendar, mapFragment, callback);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, as DatePickerDialog also expects.
                new DatePickerDialog(context, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                return;
            default:
                LazyDelegate pickerCompanionDelegate = MapFragment.companionDelegate;
                // A fresh TimeModel, so the picker's starting time is not taken from the calendar.
                TimeModel timeModel = new TimeModel();
                MaterialTimePicker timePicker = new MaterialTimePicker();
                Bundle bundle = new Bundle();
                // These keys are the arguments MaterialTimePicker reads when it is created. Input
                // mode 0 is the clock face. A title resource of 0 leaves the literal title text in
                // use.
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", "Select Time");
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                timePicker.setArguments(bundle);
                mapFragment = this.mapFragment;
                // show() commits the dialog fragment asynchronously, so adding the positive-button
                // listener right after it still happens before the user can press OK.
                timePicker.show(mapFragment.getChildFragmentManager(), "timePicker");
                timePicker.positiveButtonListeners.add(new TimeSelectedListener(this.calendar, timePicker, mapFragment, this.callback, 1));
        }
    }
}
