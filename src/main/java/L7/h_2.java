/*
 * Subclasses FragmentContextWrapper and adds only two constructors, one from a base context and
 * one from a layout inflater, each with the fragment. Both pass their arguments straight to super.
 */
package L7;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentContextWrapper;

/** Fragment context wrapper under the name the obfuscated Hilt bases use. */
public final class h_2 extends FragmentContextWrapper {
    public h_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public h_2(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
