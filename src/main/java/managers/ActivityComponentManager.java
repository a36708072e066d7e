/*
 * A final FragmentComponentManager subclass that adds only a constructor taking the fragment; all
 * behaviour comes from the superclass.
 */
package managers;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentComponentManager;

/** Fragment component manager under the name some Hilt bases use. */
public final class ActivityComponentManager extends FragmentComponentManager {
    public ActivityComponentManager(Fragment fragment) {
        super(fragment);
    }
}
