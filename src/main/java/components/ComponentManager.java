/*
 * Creates one AppComponent per activity on first request and keeps a SavedStateHandleHolder for as
 * long as the manager lives.
 */
package components;

import android.app.Activity;

/** Component manager of a Hilt activity base: holds the activity's component and its saved-state holder. */
public final class ComponentManager {
    private final Activity activity;
    private AppComponent component;
    private final SavedStateHandleHolder stateHolder = new SavedStateHandleHolder();

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The first call creates the component; later calls return the same object.
     */
    public Object component() {
        if (component == null) {
            // Takes the application context, so the component itself holds no reference to the
            // activity.
            component = new AppComponent(activity.getApplicationContext());
        }
        return component;
    }

    public SavedStateHandleHolder getStateHolder() {
        return stateHolder;
    }
}
