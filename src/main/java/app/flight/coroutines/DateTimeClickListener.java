/*
 * Click handler whose behaviour is fixed by the integer passed last to the constructor. The four
 * Object slots hold different types for each branch and are only cast inside onClick, so a caller
 * must fill them in the order the chosen branch reads them or the click throws ClassCastException.
 */
package app.flight.coroutines;

import android.view.View;

import com.gardarel.flightdetector.ui.FlightDetailFragment;
import com.gardarel.flightdetector.ui.MapFragment;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.binding.PlaybackDialogBinding;
import core.DebugLog;
import dispatching.DispatcherProvider;
import forms.AdvanceFormBinding;
import scheduling.DispatcherHolder;
import scope.AppDispatchers;
import scope.CoroutineBuilders;
import sheets.BottomSheetDialog;

// Variant 0 launches the advanced filter coroutine; any other variant copies the picked time into the calendar.
public final class DateTimeClickListener implements View.OnClickListener {
    /**
     * Read on every click; 0 picks the filter branch and every other value, negative ones
     * included, picks the time branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DateTimeClickListener(Object first, Object second, Object third, Object fourth, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        switch (this.variant) {
            case 0: {
                ArrayList detailItems = FlightDetailFragment.detailItems;
                FlightDetailFragment fragment = (FlightDetailFragment) first;
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                DispatcherHolder defaultScheduler = AppDispatchers.defaultScheduler;
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; its arguments are the dialog, form binding,
                // fragment and string, in that order.
                CoroutineBuilders.launch(lifecycleScope, DispatcherProvider.mainDispatcher,
                        new AdvanceFilterCoroutine((BottomSheetDialog) second, (AdvanceFormBinding) third, fragment, (String) fourth, null), 2);
                return;
            }
            default: {
                DebugLog lazyState = MapFragment.lazyState;
                com.google.android.material.timepicker.h_2 timePicker = (com.google.android.material.timepicker.h_2) second;
                // Reduced modulo 24 before use, so 24 becomes 0 and 13 stays 13.
                int hour = timePicker.u.d % 24;
                Calendar calendar = (Calendar) first;
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; the calendar
                // passed in is changed in place, so its owner sees the new time.
                calendar.set(11, hour);
                calendar.set(12, timePicker.u.e);
                PlaybackDialogBinding binding = (PlaybackDialogBinding) fourth;
                // Called only after both fields are set, so the binding shows hour and minute
                // together.
                MapFragment.updateDateTime(binding, calendar);
                return;
            }
        }
    }
}
