// Stand-in for Hilt (dagger.hilt): only the fragment context wrapper (hiltmanagers.FragmentContextWrapper).
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    /**
     * Private here, so this stub cannot be instantiated, unlike Hilt's, whose public constructor
     * takes a view.
     */
    private ViewComponentManager() {}

    public static final class FragmentContextWrapper extends hiltmanagers.FragmentContextWrapper {
        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base, fragment);
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            super(inflater, fragment);
        }
    }
}
