/*
 * Extends FragmentComponentManager only to expose it under this name. The constructor passes the
 * fragment up, and the static getActivity forwards to the inherited findActivity.
 */
package di;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentComponentManager;

/** Fragment component manager under the name some Hilt bases use. */
public final class ComponentHolder extends FragmentComponentManager {
    public ComponentHolder(Fragment fragment) {
        super(fragment);
    }

    public static Activity getActivity(Context context) {
        return findActivity(context);
    }
}
