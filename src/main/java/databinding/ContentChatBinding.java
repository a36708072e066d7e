// View binding for res/layout/content_chat.xml, written by hand in the shape of generated ViewBinding code.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Holds the chat screen's views: a root NestedScrollView, header controls, the message list with
 * its scroll-down button, the message input row, a Lottie animation and the ad banner area. bind
 * finds all thirteen by id and refuses a layout missing any of them; the trailing fields give the
 * same views extra names.
 */
public final class ContentChatBinding {
    /**
     * Private; getRoot is the only way out, typed as the NestedScrollView that bind casts the root
     * to.
     */
    private final androidx.core.widget.NestedScrollView rootView;
    public final android.view.View topSpacer;
    public final android.widget.ImageView btnBack;
    public final android.widget.TextView apilotTitle;
    public final android.widget.TextView statusText;
    public final android.widget.ImageView btnSpeak;
    public final androidx.recyclerview.widget.RecyclerView rvChatMessages;
    public final androidx.constraintlayout.utils.widget.ImageFilterView scrollDownButton;
    public final android.widget.EditText etMessage;
    public final android.widget.ImageView btnAttachment;
    public final android.widget.ImageView btnSend;
    public final com.airbnb.lottie.LottieAnimationView animationViewChat;
    public final android.widget.LinearLayout llContainerBanner;
    public final android.widget.FrameLayout adPlaceHolder;
    /** Other names the callers use for the same views. */
    public final androidx.recyclerview.widget.RecyclerView messageList;
    /**
     * Four names for rvChatMessages in all, so an adapter set through chatList is the one rvChat
     * and chatRecyclerView show.
     */
    public final androidx.recyclerview.widget.RecyclerView chatList;
    public final androidx.recyclerview.widget.RecyclerView rvChat;
    public final androidx.recyclerview.widget.RecyclerView chatRecyclerView;
    public final androidx.constraintlayout.utils.widget.ImageFilterView scrollButton;
    /**
     * inputField, messageInput and j are all etMessage; scrollButton is scrollDownButton.
     */
    public final android.widget.EditText inputField;
    public final android.widget.EditText messageInput;
    public final android.widget.EditText j;
    /**
     * loadingAnimation, loaderAnimation and typingAnimation are the one animationViewChat, so
     * playing or hiding it under any name acts on the same view; sendButton and sendIcon are
     * btnSend.
     */
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final com.airbnb.lottie.LottieAnimationView loaderAnimation;
    public final com.airbnb.lottie.LottieAnimationView typingAnimation;
    public final android.widget.ImageView sendButton;
    public final android.widget.ImageView sendIcon;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the alias fields are set last from those same arguments.
     */
    private ContentChatBinding(androidx.core.widget.NestedScrollView rootView, android.view.View topSpacer, android.widget.ImageView btnBack, android.widget.TextView apilotTitle, android.widget.TextView statusText, android.widget.ImageView btnSpeak, androidx.recyclerview.widget.RecyclerView rvChatMessages, androidx.constraintlayout.utils.widget.ImageFilterView scrollDownButton, android.widget.EditText etMessage, android.widget.ImageView btnAttachment, android.widget.ImageView btnSend, com.airbnb.lottie.LottieAnimationView animationViewChat, android.widget.LinearLayout llContainerBanner, android.widget.FrameLayout adPlaceHolder) {
        this.rootView = rootView;
        this.topSpacer = topSpacer;
        this.btnBack = btnBack;
        this.apilotTitle = apilotTitle;
        this.statusText = statusText;
        this.btnSpeak = btnSpeak;
        this.rvChatMessages = rvChatMessages;
        this.scrollDownButton = scrollDownButton;
        this.etMessage = etMessage;
        this.btnAttachment = btnAttachment;
        this.btnSend = btnSend;
        this.animationViewChat = animationViewChat;
        this.llContainerBanner = llContainerBanner;
        this.adPlaceHolder = adPlaceHolder;
        // Each alias copies a reference, not a view: thirteen views lie behind twenty-six public
        // fields.
        this.messageList = rvChatMessages;
        this.chatList = rvChatMessages;
        this.rvChat = rvChatMessages;
        this.chatRecyclerView = rvChatMessages;
        this.scrollButton = scrollDownButton;
        this.inputField = etMessage;
        this.messageInput = etMessage;
        this.j = etMessage;
        this.loadingAnimation = animationViewChat;
        this.loaderAnimation = animationViewChat;
        this.typingAnimation = animationViewChat;
        this.sendButton = btnSend;
        this.sendIcon = btnSend;
    }

    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params.
     */
    public static ContentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so bind receives the layout root itself; attachToParent then adds it by
     * hand, which needs a non-null parent, and because that add comes before bind's checks, a
     * failed bind leaves the view already in parent.
     */
    public static ContentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each of the thirteen views in a fixed order and throws NullPointerException at the
     * first one missing, naming it by its full resource name; for example, a layout without
     * btnSend passes the first nine checks and fails on the tenth with a message ending in
     * id/btnSend.
     */
    public static ContentChatBinding bind(View rootView) {
        android.view.View topSpacer = rootView.findViewById(R.id.topSpacer);
        if (topSpacer == null) {
            // getResourceName is called only on this failure path, so a found view costs just one
            // lookup and one null test.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topSpacer));
        }
        android.widget.ImageView btnBack = rootView.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBack));
        }
        android.widget.TextView apilotTitle = rootView.findViewById(R.id.apilotTitle);
        if (apilotTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apilotTitle));
        }
        android.widget.TextView statusText = rootView.findViewById(R.id.statusText);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusText));
        }
        android.widget.ImageView btnSpeak = rootView.findViewById(R.id.btnSpeak);
        if (btnSpeak == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSpeak));
        }
        androidx.recyclerview.widget.RecyclerView rvChatMessages = rootView.findViewById(R.id.rvChatMessages);
        if (rvChatMessages == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvChatMessages));
        }
        androidx.constraintlayout.utils.widget.ImageFilterView scrollDownButton = rootView.findViewById(R.id.scrollDownButton);
        if (scrollDownButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollDownButton));
        }
        android.widget.EditText etMessage = rootView.findViewById(R.id.etMessage);
        if (etMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etMessage));
        }
        android.widget.ImageView btnAttachment = rootView.findViewById(R.id.btnAttachment);
        if (btnAttachment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAttachment));
        }
        android.widget.ImageView btnSend = rootView.findViewById(R.id.btnSend);
        if (btnSend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSend));
        }
        // The Lottie view is looked up like any other; a plain view with this id fails the
        // implicit cast with ClassCastException rather than the null check.
        com.airbnb.lottie.LottieAnimationView animationViewChat = rootView.findViewById(R.id.animationViewChat);
        if (animationViewChat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.animationViewChat));
        }
        // llContainerBanner and adPlaceHolder are required like the rest, so a layout without the
        // ad area cannot be bound.
        android.widget.LinearLayout llContainerBanner = rootView.findViewById(R.id.llContainerBanner);
        if (llContainerBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llContainerBanner));
        }
        android.widget.FrameLayout adPlaceHolder = rootView.findViewById(R.id.adPlaceHolder);
        if (adPlaceHolder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adPlaceHolder));
        }
        // The root is cast last, after every child check, so a missing child is reported before a
        // root of the wrong class is.
        return new ContentChatBinding((androidx.core.widget.NestedScrollView) rootView, topSpacer, btnBack, apilotTitle, statusText, btnSpeak, rvChatMessages, scrollDownButton, etMessage, btnAttachment, btnSend, animationViewChat, llContainerBanner, adPlaceHolder);
    }
}
