package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base of the decompiled Java coroutine bodies (the R8 name of Kotlin's SuspendLambda, which is
 * internal to the Kotlin runtime and so cannot be used from the app's Kotlin code). A body here
 * never suspends: resuming it just runs invokeSuspend.
 */
public abstract class SuspendLambda implements Continuation<Object> {
    private final Continuation<Object> completion;

    public SuspendLambda(int arity, Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        invokeSuspend(result);
    }
}
