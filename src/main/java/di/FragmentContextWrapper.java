/*
 * Adds nothing to hiltmanagers.FragmentContextWrapper. Each constructor passes straight to the
 * parent's matching one, one taking a base context and one a layout inflater, each with the
 * fragment.
 */
package di;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

/** Fragment context wrapper under the name some Hilt bases use. */
public final class FragmentContextWrapper extends hiltmanagers.FragmentContextWrapper {
    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
