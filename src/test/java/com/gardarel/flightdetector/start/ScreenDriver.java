package com.gardarel.flightdetector.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.gardarel.flightdetector.R;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: starts the launcher activity as Android would, runs the main looper,
 * and acts on the screen as a person would (tap, type, back, wait, start an activity by intent).
 */
public final class ScreenDriver {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The nav host of the app's main activity, which holds its navigation graph. */
    public static NavHostFragment navHost(Activity activity) {
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_bank);
    }

    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The activity on top: the last started one that is not finishing, or the one it started. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(activity).getNextStartedActivity();
                return start(next);
            }
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        throw new IllegalStateException("no activity on screen");
    }

    /** Runs the main looper for the given milliseconds of app time, letting background work land. */
    public void idle(long millis) {
        long step = 50;
        for (long done = 0; done <= millis; done += step) {
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public View find(String idOrText) {
        View root = current().getWindow().getDecorView();
        View found = find(root, idOrText);
        if (found == null) {
            throw new IllegalArgumentException("nothing on screen is named or shows \"" + idOrText + "\"");
        }
        return found;
    }

    /** The shown view named or showing the key under the given root, or null. */
    public View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(300);
    }

    /** The window of the dialog shown last (a bottom sheet, an alert). */
    public View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Runs the app until the condition holds, for at most 15 s of real time. */
    public void until(java.util.function.BooleanSupplier condition) {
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
        Activity activity = current();
        if (activity instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
        idle(300);
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(Math.min(depth, 20))).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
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
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Runs one step: tap:X, type:ID=TEXT, back, wait:MS, intent:ACTIVITY_CLASS. */
    public void step(String step) {
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "tap": tap(parts[1]); break;
            case "type": {
                String[] kv = parts[1].split("=", 2);
                type(kv[0], kv[1]);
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
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    public void waitFor(Duration duration) {
        idle(duration.toMillis());
    }
}
