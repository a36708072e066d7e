// Stand-in for Hilt (dagger.hilt): fragment component manager; the component is the app's one (hiltmanagers.FragmentComponentManager).
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

public final class FragmentComponentManager extends hiltmanagers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
