/*
 * A FragmentContextWrapper subclass whose two constructors, from a base context or from an
 * inflater, pass their arguments straight to the superclass. Its simple name matches
 * android.content.ContextWrapper, so a file that uses both must qualify one.
 */
package managers;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentContextWrapper;

/** Fragment context wrapper under the name some Hilt bases use. */
public final class ContextWrapper extends FragmentContextWrapper {
    public ContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
