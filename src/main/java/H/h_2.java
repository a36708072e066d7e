/*
 * A static forwarder to DefaultViewModelFactories.getFragmentFactory. It returns the fragment's
 * view-model factory built around the given delegate.
 */
package H;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import hiltlifecycle.DefaultViewModelFactories;

/** Fragment view-model factory under the name the obfuscated Hilt bases use. */
public final class h_2 {
    /**
     * The private constructor keeps this class static-only.
     */
    private h_2() {}

    public static ViewModelProvider.Factory t(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
