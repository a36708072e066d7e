package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import hiltlifecycle.DefaultViewModelFactories;

/** Fragment view-model factory under the name some Hilt bases use. */
public final class ExecutorTrace {
    private ExecutorTrace() {}

    public static ViewModelProvider.Factory wrapFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
