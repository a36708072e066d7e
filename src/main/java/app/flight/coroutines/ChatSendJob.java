/*
 * Coroutine body that hands one chat reply to a ChatFragment: it records the reply's text as the
 * first receiver message for the fragment's chat, saves it as a HistoryChat entry, then marks the
 * fragment as sending. create copies the captured fragment and message into a fresh instance bound
 * to a new completion, and invoke runs that instance's body once without suspending.
 */
package app.flight.coroutines;

import app.chat.ChatResponseModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.chat.HistoryChat;

import com.gardarel.flightdetector.ui.ChatFragment;

public final class ChatSendJob extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ChatFragment fragment;
    public final ChatResponseModel message;

    /**
     * Arity 2 matches the Function2 contract; the fragment and reply are fixed here and reused by
     * every copy made in create.
     */
    public ChatSendJob(ChatFragment chatFragment, ChatResponseModel chatResponseModel, Continuation completion)
    {
        super(2, completion);
        this.fragment = chatFragment;
        this.message = chatResponseModel;
    }

    @Override
    public final Continuation create(Object value,
            Continuation completion)
    {
        return new ChatSendJob(fragment, message, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        ChatSendJob job =
                (ChatSendJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs to the end in this call; invoke returns Unit whatever the body returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, so neither view-model call runs on an
        // error.
        ResultKt.throwOnFailure(result);
        ChatFragment chatFragment = fragment;
        chatFragment.getViewModel().setFirstReceiverMessage(String.valueOf(message.getText()),
                chatFragment.getChatId());
        // The entry is built from 0L, the same reply text, false and the chat id used in the call
        // above.
        chatFragment.getViewModel().saveFlight(
                new HistoryChat(0L, String.valueOf(message.getText()), false,
                        chatFragment.getChatId()));
        // Set last, after both view-model calls have returned.
        chatFragment.setSending(true);
        return Unit.INSTANCE;
    }
}
