/*
 * Subclasses FragmentComponentManager to expose inherited calls under short names. i() returns the
 * generated component, and the static b(context) finds the activity behind a context.
 */
package L7;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentComponentManager;

/** Fragment component manager under the name the obfuscated Hilt bases use. */
public final class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object i() {
        return generatedComponent();
    }

    public static Activity b(Context context) {
        return findActivity(context);
    }
}
