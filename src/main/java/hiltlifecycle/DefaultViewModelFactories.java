package hiltlifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.flights.vm.AppViewModelFactory;

/** The view-model factory of a Hilt fragment base: the app's own factory, falling back to the fragment's default. */
public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {}

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new AppViewModelFactory(fragment.requireContext().getApplicationContext(), delegate);
    }
}
