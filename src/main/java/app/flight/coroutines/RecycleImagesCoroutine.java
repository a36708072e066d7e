/*
 * Coroutine body that hides the form's first and second images through AppUtilsKt.hideView when
 * AppConfig.isOnboarded is true, and does nothing when it is false. It never suspends: invoke
 * creates a fresh instance bound to the given continuation, runs invokeSuspend at once and returns
 * Unit.
 */
package app.flight.coroutines;

import android.widget.ImageView;

import databinding.AdvanceFormBinding;
import app.flightmap.AppConfig;
import app.flightmap.AppUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecycleImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdvanceFormBinding binding;

    public RecycleImagesCoroutine(@NotNull AdvanceFormBinding binding, @Nullable Continuation completion) {
        super(2, completion);
        this.binding = binding;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new RecycleImagesCoroutine(this.binding, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        RecycleImagesCoroutine coroutine = (RecycleImagesCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown before any view is touched.
        kotlin.ResultKt.throwOnFailure($result);
        // The flag is read when the body runs, not when the coroutine was created.
        if (AppConfig.isOnboarded) {
            int state = AppUtilsKt.state;
            AdvanceFormBinding binding = this.binding;
            // Both views are hidden in the same run, so they change visibility together.
            AppUtilsKt.hideView((ImageView) binding.firstImage);
            AppUtilsKt.hideView((ImageView) binding.secondImage);
        }
        return Unit.INSTANCE;
    }
}
