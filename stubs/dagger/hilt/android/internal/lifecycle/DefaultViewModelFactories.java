// Stand-in for Hilt (dagger.hilt): a fragment's view-model factory is the app's own (hiltlifecycle.DefaultViewModelFactories).
package dagger.hilt.android.internal.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {}

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return hiltlifecycle.DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
