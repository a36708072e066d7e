/*
 * A test driver that runs the app under Robolectric and acts on it the way a user and the device
 * would. It records every activity it starts, the permission prompts it has answered and how many
 * toasts it has already printed. Lookups go through find, which searches the newest shown dialog
 * first, then the current activity. current starts any activity the app asked for with an explicit
 * component, so the screen follows the app's own navigation. Every action ends with idle, which
 * moves the paused main looper's clock and sleeps briefly so background work can post back. step
 * parses one-line commands, letting tests write a run as a semicolon-separated list. Call launch,
 * or start, before anything that reads current.
 */
package com.gardarel.flightdetector.start;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.gardarel.flightdetector.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: starts the launcher activity as Android would, runs the main looper,
 * and acts on the screen as a person would (tap, type, set a control, back, wait, start an activity by intent),
 * and as the phone would (permission prompts, position, map touches, alarms, broadcasts, notifications,
 * the camera seeing a code). The phone has a gyroscope, a rotation-vector sensor and an app that takes shared text.
 */
public final class ScreenDriver {
    /**
     * Every controller start has built, in order, and never cleared: current walks it from the
     * end, fireAlarms reads each activity's alarm manager, and grant restarts the matching
     * activity.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Prompts already answered, so a second grant for the same prompt takes the settings-page path
     * instead of answering it twice.
     */
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    /**
     * How many toasts screen has already reported, so that each printout mentions a toast only
     * once.
     */
    private int toastsSeen;

    /** The nav host of the app's main activity, which holds its navigation graph. */
    public static NavHostFragment navHost(Activity activity) {
        // The cast throws ClassCastException when the activity is not a FragmentActivity; the
        // result is null when no fragment has that id.
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_bank);
    }

    /** Starts the app as a new process would: no earlier tap's debounce stamp (it is process-wide). */
    public Activity launch() {
        app.flightmap.AppUtilsKtKt.setLastClickTime(0L);
        phone();
        // The launcher intent names its activity explicitly, which start needs in order to load
        // the class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // An intent without a component throws NullPointerException here; an unknown class
            // name comes out as IllegalArgumentException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, postCreate and resume, and makes it
            // visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            // The first frames and posted work run before the activity is handed back.
            idle(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The phone the app runs on: a gyroscope and a rotation-vector sensor (the AR view asks for them) and an app
     *  that takes shared text. */
    private static void phone() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packages).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // phone runs at every launch, so the sensor is added only when absent, keeping a single
        // default sensor.
        if (sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The share target is registered once, so that a text chooser always has an app to offer.
        if (packages.queryIntentActivities(share, 0).isEmpty()) {
            ResolveInfo mail = new ResolveInfo();
            mail.activityInfo = new ActivityInfo();
            mail.activityInfo.packageName = "mail";
            mail.activityInfo.name = "mail.Send";
            shadowOf(packages).addResolveInfoForIntent(share, mail);
        }
    }

    /** The activity on top: the last started one that is not finishing, or the one it started. */
    public Activity current() {
        // The newest controller is checked first, so an activity that is finishing reveals the one
        // below it.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            // peek leaves the queue as it is. Only intents with a component are taken and started,
            // so a chooser or settings intent stays queued for the test to read, as
            // FlightDetailTest does after Share.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(activity).getNextStartedActivity();
                // start appends the new controller, so the next call to current finds it at the
                // end.
                return start(next);
            }
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // Reached only when every started activity is finishing.
        throw new IllegalStateException("no activity on screen");
    }

    /** Runs the main looper for the given milliseconds of app time, letting background work land. */
    public void idle(long millis) {
        // The loop runs millis/50 + 1 times because of <=: idle(100) moves the clock 150 ms, and
        // idle(1000) moves it 1050 ms with about 105 ms of real sleep.
        long step = 50;
        for (long done = 0; done <= millis; done += step) {
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                // The short real sleep lets background threads finish and post their results
                // before the next step runs.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop carries on, so the full clock time
                // still passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The view named or showing X: in the shown dialogs, the last shown first, then in the activity. */
    public View find(String idOrText) {
        View found = null;
        List<Dialog> dialogs = shownDialogs();
        // Newest dialog first, so a sheet's view wins over a view with the same id or text beneath
        // it.
        for (int i = dialogs.size() - 1; i >= 0 && found == null; i--) {
            found = find(dialogs.get(i).getWindow().getDecorView(), idOrText);
        }
        if (found == null) {
            // current may start an activity the app asked for as a side effect of this lookup.
            found = find(current().getWindow().getDecorView(), idOrText);
        }
        if (found == null) {
            throw new IllegalArgumentException("nothing on screen is named or shows \"" + idOrText + "\"");
        }
        return found;
    }

    /** The shown view named or showing the key under the given root, or null. */
    public View find(View view, String key) {
        // Both GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view matches by its resource entry name or by its exact text. The search is
        // depth-first, returning the first match in child order, so a parent with the id wins over
        // a child.
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View match = find(group.getChildAt(i), key);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    public void tap(String idOrText) {
        tap(find(idOrText));
    }

    /** Taps the view named or showing X inside the given root, e.g. {@link #dialog()}. */
    public void tap(View root, String idOrText) {
        View view = find(root, idOrText);
        if (view == null) {
            throw new IllegalArgumentException("nothing in the window is named or shows \"" + idOrText + "\"");
        }
        tap(view);
    }

    private void tap(View view) {
        // The tap climbs to the nearest clickable ancestor, so tapping a label clicks its row.
        // When no ancestor is clickable, the window's top view gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The 300 ms idle lets the click's navigation and posted work run before the next step.
        idle(300);
    }

    /** The window of the dialog shown last (a bottom sheet, an alert). */
    public View dialog() {
        // getLatestDialog can return a dialog that has since closed, unlike shownDialogs, and
        // throws NullPointerException if no dialog was ever shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The dialogs on screen now, in the order they were shown. */
    private static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are kept, each once, in the order they were first shown.
            if (dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** Runs the app until the condition holds, for at most 15 s of real time. */
    public void until(java.util.function.BooleanSupplier condition) {
        // The 15 s limit is wall-clock time, and each pass idles 150 ms of looper time. On timeout
        // it returns without failing, so callers follow with a find or an assert.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the screen is not there yet
            }
            idle(100);
        }
    }

    public void type(String id, String text) {
        View view = find(id);
        ((EditText) view).setText(text);
        idle(100);
    }

    public void back() {
        List<Dialog> dialogs = shownDialogs();
        Activity activity = current();
        // The newest dialog takes the back press before the activity does.
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (activity instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
        idle(300);
    }

    /**
     * Builds a text printout of the current activity's views that have an id or text, the shown
     * dialogs, AR labels, map contents, outside intents, the newest toast and the posted
     * notifications.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), 0, out);
        for (Dialog dialog : shownDialogs()) {
            out.append("== ").append(dialog.getClass().getSimpleName()).append('\n');
            describe(dialog.getWindow().getDecorView(), 0, out);
        }
        View overlay = activity.findViewById(R.id.flightOverlay);
        if (overlay instanceof ViewGroup && overlay.isShown()) {
            out.append("== AR labels\n");
            for (int i = 0; i < ((ViewGroup) overlay).getChildCount(); i++) {
                View label = ((ViewGroup) overlay).getChildAt(i);
                // Each overlay child is cast to TextView and marked by its own visibility.
                out.append("  \"").append(((TextView) label).getText())
                        .append(label.getVisibility() == View.VISIBLE ? "\" in view\n" : "\" out of view\n");
            }
        }
        for (GoogleMap map : shownMaps(activity)) {
            out.append("== map\n");
            for (Marker marker : map.getMarkers()) {
                out.append("  marker \"").append(marker.getTitle()).append("\" \"").append(marker.getSnippet()).append("\"\n");
            }
            for (Polyline line : map.getPolylines()) {
                out.append("  polyline of ").append(line.getPoints().size()).append(" points\n");
            }
        }
        // What the app started outside itself (no component of its own) since the last printout.
        for (Intent next = shadowOf(activity).peekNextStartedActivity(); next != null && next.getComponent() == null;
                next = shadowOf(activity).peekNextStartedActivity()) {
            shadowOf(activity).getNextStartedActivity();
            out.append("== started ").append(next.getAction());
            if (next.getData() != null) {
                out.append(' ').append(next.getData());
            }
            // A chooser prints the text of its wrapped SEND intent and that intent's data,
            // decoded.
            Intent shared = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : null;
            if (shared != null) {
                out.append(" \"").append(shared.getStringExtra(Intent.EXTRA_TEXT)).append('"');
                if (shared.getData() != null) {
                    out.append(' ').append(Uri.decode(shared.getDataString()));
                }
            }
            out.append('\n');
        }
        // When several toasts came since the last printout, only the newest is printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("== toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        // Every active notification is printed on each call, not just new ones.
        for (StatusBarNotification posted : notifications().getActiveNotifications()) {
            out.append("== notification \"").append(shown(posted.getNotification()).replaceFirst("\n", "\" \"")).append("\"\n");
        }
        return out.toString();
    }

    /** The in-memory maps of the map views on screen (the Maps stand-in's). */
    private static List<GoogleMap> shownMaps(Activity activity) {
        List<GoogleMap> maps = new ArrayList<>();
        for (Fragment fragment : fragments(activity)) {
            // Maps are listed only when their fragment's view is shown and a map is present.
            if (fragment instanceof SupportMapFragment && fragment.getView() != null && fragment.getView().isShown()
                    && ((SupportMapFragment) fragment).getMap() != null) {
                maps.add(((SupportMapFragment) fragment).getMap());
            }
        }
        return maps;
    }

    /** The activity's fragments, each followed by its child fragments (those of an added one). */
    private static List<Fragment> fragments(Activity activity) {
        List<Fragment> all = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collectFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), all);
        }
        return all;
    }

    private static void collectFragments(List<Fragment> fragments, List<Fragment> all) {
        for (Fragment fragment : fragments) {
            all.add(fragment);
            // Children are read only from added fragments; an unattached fragment's child manager
            // throws IllegalStateException.
            if (fragment.isAdded()) {
                collectFragments(fragment.getChildFragmentManager().getFragments(), all);
            }
        }
    }

    /** A notification's title and text, one line each. */
    private static String shown(Notification notification) {
        // A missing title or text prints as null.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\n"
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Views without an id or text are not printed, but their children still are, one level
        // deeper. Indentation stops growing at 20 levels, 40 spaces.
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(Math.min(depth, 20))).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            }
            // A spinner's choice is printed only when its position is inside the adapter, so -1 or
            // a stale position is skipped.
            int chosen = view instanceof Spinner ? ((Spinner) view).getSelectedItemPosition() : -1;
            if (chosen >= 0 && chosen < ((Spinner) view).getCount()) {
                out.append(" = \"").append(shownItem((Spinner) view, chosen)).append('"');
            }
            if (view instanceof RatingBar) {
                out.append(" = ").append(((RatingBar) view).getRating()).append(" stars");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    static String idName(View view) {
        // Views without an id, or whose id is not a resource, throwing NotFoundException, have no
        // name and can be found only by their text.
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The user allows the permission (android.permission.X; precise location includes approximate): it answers the
     *  app's pending prompt that asks for it, or else the user allows it on the system's settings page and comes back
     *  to the app. */
    public void grant(String permission) {
        // Short names get the platform prefix: SCHEDULE_EXACT_ALARM becomes
        // android.permission.SCHEDULE_EXACT_ALARM.
        String name = permission.contains(".") ? permission : "android.permission." + permission;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(name);
        if (name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (name.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            // This flag makes canScheduleExactAlarms report true from now on.
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
        }
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A prompt is answered only if it is the activity's latest, not yet answered and includes
        // this permission. Every permission it asked for is then granted, and all its results are
        // PERMISSION_GRANTED.
        if (request != null && !answered.contains(request) && Arrays.asList(request.requestedPermissions).contains(name)) {
            answered.add(request);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else {
            for (ActivityController<? extends Activity> controller : started) {
                if (controller.get() == activity) {
                    // Otherwise the return from the settings page is played out, so the activity's
                    // onRestart and onResume checks run again.
                    controller.pause().stop().restart().resume();
                }
            }
        }
        idle(300);
    }

    /** The device's position from now on, through the fused-location stand-in, with location turned on. */
    public void location(double latitude, double longitude) {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Every later fused location read gets this point.
        FusedLocationProviderClient.setTestLocation(location);
        idle(300);
    }

    /** A touch on the shown map's marker whose title or snippet is the text. */
    public void marker(String text) {
        for (GoogleMap map : shownMaps(current())) {
            for (Marker marker : map.getMarkers()) {
                if (text.equals(marker.getTitle()) || text.equals(marker.getSnippet())) {
                    // The first matching marker on the first shown map is touched; later matches
                    // are ignored.
                    map.performMarkerClick(marker);
                    idle(300);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no marker on the map is titled \"" + text + "\"");
    }

    /** The time of every alarm the app has set comes: each fires as the system would fire it. Each context
     *  (the application, each activity) has its own alarm manager here. */
    public void fireAlarms() {
        List<Context> contexts = new ArrayList<>();
        contexts.add(RuntimeEnvironment.getApplication());
        // Finished activities are included, since their alarm managers keep what they scheduled.
        started.forEach(controller -> contexts.add(controller.get()));
        for (Context context : contexts) {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                // Every scheduled alarm fires, whatever its trigger time.
                alarms.fireAlarm(alarm);
            }
        }
        idle(300);
    }

    /** A broadcast to the declared receiver CLASS, with an int extra: CLASS?KEY=INT. */
    public void broadcast(String target) {
        // The class and its extra split at the first question mark: "pkg.Receiver?id=3" sends to
        // pkg.Receiver with the int extra id 3. A value that is not an integer throws
        // NumberFormatException.
        String[] parts = target.split("\\?", 2);
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), parts[0]);
        if (parts.length > 1) {
            String[] kv = parts[1].split("=", 2);
            intent.putExtra(kv[0], Integer.parseInt(kv[1]));
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle(300);
    }

    /** Taps the posted notification whose title or text holds the text: its content intent goes out as the system
     *  sends it, and an auto-cancel notification leaves the shade. */
    public Activity notification(String text) {
        NotificationManager manager = notifications();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (shown(notification).contains(text)) {
                // An auto-cancel notification is removed before its activity starts, as the shade
                // would remove it.
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                // The content intent must name an activity explicitly, since start loads the class
                // from its component.
                Activity activity = start(shadowOf(notification.contentIntent).getSavedIntent());
                idle(1000);
                return activity;
            }
        }
        throw new IllegalArgumentException("no notification shows \"" + text + "\"");
    }

    /** The camera sees a code while the scanner is shown: the shown screen's code scanner decodes it. */
    public void scan(String code) {
        Fragment shown = navHost(current()).getChildFragmentManager().getPrimaryNavigationFragment();
        try {
            // The codeScanner field is read reflectively from the shown fragment. A screen without
            // that field throws IllegalStateException.
            Field field = shown.getClass().getDeclaredField("codeScanner");
            field.setAccessible(true);
            ((CodeScanner) field.get(shown)).decode(new Result(code, null, null, BarcodeFormat.PDF_417));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no code scanner is shown", e);
        }
        // Task by task up to where the scan leads: a flight screen's loading shimmer keeps the looper busy with frames.
        for (int i = 0; i < 100 && navHost(current()).getChildFragmentManager().getPrimaryNavigationFragment() == shown; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** The user sets the control named ID by touch, so that its own listeners run as on a user's choice: a spinner
     *  picks its item that shows VALUE, a rating bar takes VALUE stars, a date picker the date yyyy-MM-dd, a time
     *  picker (the system's, or any view of a shown Material one) the time HH:mm. The dialog's OK is then a tap. */
    public void set(String id, String value) {
        View view = find(id);
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // The first item whose shown text equals the value is chosen; there is no partial
            // match.
            int position = 0;
            while (position < spinner.getCount() && !value.equals(shownItem(spinner, position))) {
                position++;
            }
            if (position == spinner.getCount()) {
                throw new IllegalArgumentException("\"" + id + "\" has no item \"" + value + "\"");
            }
            // The item-selected listener runs as the looper idles at the end.
            spinner.setSelection(position); // what its dropdown does with the touched item
        } else if (view instanceof RatingBar) {
            // A touch on the star: down and up where VALUE of its stars end.
            RatingBar bar = (RatingBar) view;
            int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            // x is where the value's stars end: with a 500 px content width, no padding and 5
            // stars, "3" touches at x 300. The touch lands at half the bar's height.
            float x = bar.getPaddingLeft() + width * Float.parseFloat(value) / bar.getNumStars();
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent touch = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
                bar.dispatchTouchEvent(touch);
                touch.recycle();
            }
        } else if (view instanceof DatePicker) {
            LocalDate date = LocalDate.parse(value);
            ((DatePicker) view).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        } else if (view instanceof TimePicker) {
            LocalTime time = LocalTime.parse(value);
            ((TimePicker) view).setHour(time.getHour());
            ((TimePicker) view).setMinute(time.getMinute());
        } else {
            // Any view inside a shown Material time picker's dialog window leads to that picker.
            MaterialTimePicker material = materialTimePicker(view);
            if (material == null) {
                throw new IllegalArgumentException("\"" + id + "\" is no spinner, rating bar, date or time picker");
            }
            LocalTime time = LocalTime.parse(value);
            material.setHour(time.getHour());
            material.setMinute(time.getMinute());
        }
        idle(300);
    }

    /** The text that the spinner's item at the position shows (its first text view's). */
    private static String shownItem(Spinner spinner, int position) {
        // A null convertView makes the adapter build a fresh item view. The descent follows first
        // children down to the first TextView, giving null if none is found.
        View item = spinner.getAdapter().getView(position, null, spinner);
        while (!(item instanceof TextView) && item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0) {
            item = ((ViewGroup) item).getChildAt(0);
        }
        return item instanceof TextView ? ((TextView) item).getText().toString() : null;
    }

    /** The shown Material time picker whose window holds the view, or null. */
    private MaterialTimePicker materialTimePicker(View view) {
        for (Fragment fragment : fragments(current())) {
            if (fragment instanceof MaterialTimePicker && ((MaterialTimePicker) fragment).getDialog() != null
                    && ((MaterialTimePicker) fragment).getDialog().getWindow().getDecorView() == view.getRootView()) {
                return (MaterialTimePicker) fragment;
            }
        }
        return null;
    }

    /** Runs one step: tap:X, type:ID=TEXT, set:ID=VALUE, back, wait:MS, intent:ACTIVITY_CLASS, grant:PERMISSION,
     *  location:LAT,LNG, marker:TEXT, alarms, broadcast:CLASS?KEY=INT, notification:TEXT, scan:TEXT. */
    public void step(String step) {
        // The split stops at the first colon, so values may hold colons: "set:timePicker=09:37"
        // sets timePicker to 09:37. Commands such as back and alarms take no argument.
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "tap": tap(parts[1]); break;
            case "type": {
                // The split stops at the first '=', so typed text may itself contain '='.
                String[] kv = parts[1].split("=", 2);
                type(kv[0], kv[1]);
                break;
            }
            case "set": {
                String[] kv = parts[1].split("=", 2);
                set(kv[0], kv[1]);
                break;
            }
            case "back": back(); break;
            case "wait": idle(Long.parseLong(parts[1])); break;
            case "intent": {
                Intent intent = new Intent();
                intent.setClassName(RuntimeEnvironment.getApplication(), parts[1]);
                start(intent);
                break;
            }
            case "grant": grant(parts[1]); break;
            case "location": {
                // The argument is two decimals, latitude then longitude, such as "51.47,-0.45".
                String[] latLng = parts[1].split(",", 2);
                location(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                break;
            }
            case "marker": marker(parts[1]); break;
            case "alarms": fireAlarms(); break;
            case "broadcast": broadcast(parts[1]); break;
            case "notification": notification(parts[1]); break;
            case "scan": scan(parts[1]); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * This is idle for a Duration, with the same 50 ms steps and the same real sleeps.
     */
    public void waitFor(Duration duration) {
        idle(duration.toMillis());
    }
}
