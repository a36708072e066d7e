/*
 * A view-model factory that sends every create call to one AppViewModelFactory. That factory is
 * built once at construction from the given delegate and context.
 */
package K7;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.flights.vm.AppViewModelFactory;

/** The activity bases' view-model factory: the app's own factory (built from the application context), else the default. */
public final class f_2 implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory factory;

    public f_2(O7.b_2 keys, ViewModelProvider.Factory delegate, Object builder) {
        // builder must be a Context, or the cast throws ClassCastException at construction.
        this.factory = new AppViewModelFactory((Context) builder, delegate);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
