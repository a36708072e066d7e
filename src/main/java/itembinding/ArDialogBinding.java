// View binding for the chat sender row (res/layout/item_chat_sender.xml); TypewriterAnimator builds it after inflating.
package itembinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ArDialogBinding {
    public final ConstraintLayout root;
    public final ImageView coverImage;
    public final ImageView volumeButton;
    public final TextView messageText;

    public ArDialogBinding(ConstraintLayout root, ImageView coverImage, ImageView volumeButton, TextView messageText) {
        this.root = root;
        this.coverImage = coverImage;
        this.volumeButton = volumeButton;
        this.messageText = messageText;
    }
}
