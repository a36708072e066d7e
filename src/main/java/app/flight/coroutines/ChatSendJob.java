package app.flight.coroutines;

import app.chat.ChatResponseModel;
import app.chat.HistoryChat;

import com.gardarel.flightdetector.ui.ChatFragment;

/**
 * Stores the message text as the chat's first receiver message and saves it to chat history under
 * the same chat id.
 */
public final class ChatSendJob extends Z7.i_2 implements h8.p_2
{
    public final ChatFragment fragment;
    public final ChatResponseModel message;

    public ChatSendJob(ChatFragment chatFragment, ChatResponseModel chatResponseModel, X7.c_2 completion)
    {
        super(2, completion);
        this.fragment = chatFragment;
        this.message = chatResponseModel;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new ChatSendJob(fragment, message, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        ChatSendJob job =
                (ChatSendJob) create((t8.y_2) scope, (X7.c_2) completion);
        S7.x_2 unit = S7.x_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Y7.a coroutineSuspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        ChatFragment chatFragment = fragment;
        // String.valueOf turns a null text into the string "null" rather than failing.
        chatFragment.getViewModel().setFirstReceiverMessage(String.valueOf(message.text),
                chatFragment.chatId);
        chatFragment.getViewModel().saveFlight(
                new HistoryChat(String.valueOf(message.text), 0L, chatFragment.chatId,
                        false));
        // isSending is set only after both view model calls have returned.
        chatFragment.isSending = true;
        return S7.x_2.a;
    }
}
