/*
 * Logs a chat response success event on the captured fragment when run as a coroutine body. create
 * copies the fragment into a new instance bound to the given continuation. invoke runs that
 * instance's body at once on the calling thread and returns Unit. invokeSuspend checks the resume
 * value and then logs "msg_response_success".
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.ChatFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

    public final class ChatSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final ChatFragment chatFragment;

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new ChatSuccessAction(this.chatFragment, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ChatSuccessAction lambda = (ChatSuccessAction) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            // The value returned by invokeSuspend is dropped, and Unit is returned whatever the
            // body produced.
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows the stored exception when the resume value is a Result
            // failure, so the event is logged only on a normal resume.
            ResultKt.throwOnFailure(object);
            this.chatFragment.logEvent("msg_response_success");
            return Unit.INSTANCE;
        }

        public ChatSuccessAction(ChatFragment chatFragment, Continuation continuation) {
            super(2, continuation);
            this.chatFragment = chatFragment;
        }
    }
