package hiltmanagers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import components.AppComponent;

/**
 * Component manager of a Hilt fragment base. Nothing is injected in this app (no code generation runs), so the
 * component is the app's one shared component, which implements every injector interface.
 */
public class FragmentComponentManager {
    public final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        return AppComponent.INSTANCE;
    }

    /** The activity under the given context, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
