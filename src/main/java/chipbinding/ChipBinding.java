// View holder fields for the chat reply row (res/layout/item_chat_reply.xml); TypewriterAnimator fills them after inflating.
package chipbinding;

import android.view.View;

/**
 * Every field is a public, mutable plain View that starts null. Callers can use a field only after
 * it has been filled, and must cast it to the widget type they need.
 */
public final class ChipBinding {
    public View root;
    public View cancelButton;
    public View personaImage;
    public View volumeButton;
    public View layout1;
    public View loaderLottie;
    public View loaderText;
    public View chatMessage;
    public View translateButton;

    /** The stop/regenerate button under the name the chat's stop handler reads. */
    public View getMessageText() {
        return translateButton;
    }
}
