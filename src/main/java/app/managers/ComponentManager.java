/*
 * Extends FragmentComponentManager unchanged apart from getComponent, which exposes
 * generatedComponent under a public name.
 */
package app.managers;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentComponentManager;

/** Fragment component manager under the name some Hilt bases use. */
public final class ComponentManager extends FragmentComponentManager {
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    /**
     * Returns the same object generatedComponent returns.
     */
    public Object getComponent() {
        return generatedComponent();
    }
}
