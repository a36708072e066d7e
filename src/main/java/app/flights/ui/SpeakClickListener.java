/*
 * Toggles text-to-speech for one chat message through the chat fragment's engine. If the engine is
 * idle, it reads the message text aloud; otherwise it stops the current speech. Both switch
 * branches behave the same.
 */
package app.flights.ui;

import android.view.View;

import app.chat.ChatResponseModel;

import com.gardarel.flightdetector.ui.ChatFragment;

public final class SpeakClickListener implements View.OnClickListener {
    public final int type;
    public final TypewriterAnimator owner;
    public final ChatResponseModel message;

    public SpeakClickListener(TypewriterAnimator chatAdapter, ChatResponseModel chatResponseModel, int i) {
        this.type = i;
        this.owner = chatAdapter;
        this.message = chatResponseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChatFragment chatFragment = this.owner.getChatFragment();
                // isSpeaking reports on the whole engine, so a tap while any message is playing
                // stops it, even one started from another row.
                if (!chatFragment.getTextToSpeech().isSpeaking()) {
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops anything still queued
                    // before this text is read.
                    chatFragment.getTextToSpeech().speak(this.message.getText(), 0, null, "");
                    return;
                } else {
                    chatFragment.getTextToSpeech().stop();
                    return;
                }
            default:
                ChatFragment chatFragment2 = this.owner.getChatFragment();
                if (!chatFragment2.getTextToSpeech().isSpeaking()) {
                    chatFragment2.getTextToSpeech().speak(this.message.getText(), 0, null, "");
                    return;
                } else {
                    chatFragment2.getTextToSpeech().stop();
                    return;
                }
        }
    }
}
