/*
 * Coroutine body that runs one of three AppConfig callbacks chosen by a DispatchState stage. It
 * can be built straight from a TabLayout tab, whose position becomes the stage. invokeSuspend then
 * calls homeCallback for 0, runStage1 for 1 and itemsCallback for 2.
 */
package app.flight.coroutines;

import dispatch.DispatchState;
import app.flightmap.AppConfig;

public final class StateDispatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DispatchState state;

    // The selected tab (CallbackDispatcher kind 2): its position is the stage.
    public StateDispatchCoroutine(com.google.android.material.tabs.TabLayout.Tab tab) {
        // The tab constructor passes a null continuation.
        this(new DispatchState(tab.getPosition()), null);
    }

    public StateDispatchCoroutine(DispatchState state, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.state = state;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new StateDispatchCoroutine(state, cont);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((StateDispatchCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object cont) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(cont);
        // Any other stage matches no case, so nothing runs; for example, a tab at position 3 just
        // returns Unit.
        switch (this.state.stage) {
            case 0: AppConfig.homeCallback.invoke(); break;
            case 1: AppConfig.runStage1.invoke(); break;
            case 2: AppConfig.itemsCallback.invoke(); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
