/*
 * Adds no behavior: both constructors pass straight to FragmentContextWrapper, one wrapping a
 * context and the other a layout inflater, each tied to a fragment.
 */
package app.managers;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import hiltmanagers.FragmentContextWrapper;

/** Fragment context wrapper under the name some Hilt bases use. */
public final class ComponentContextWrapper extends FragmentContextWrapper {
    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
