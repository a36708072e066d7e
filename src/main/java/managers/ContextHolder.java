/*
 * A FragmentContextWrapper subclass with two constructors, one from a base context and one from a
 * layout inflater, each with the owning fragment. Both pass their arguments straight to the
 * superclass.
 */
package managers;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentContextWrapper;

/** Fragment context wrapper under the name some Hilt bases use. */
public final class ContextHolder extends FragmentContextWrapper {
    public ContextHolder(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ContextHolder(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
