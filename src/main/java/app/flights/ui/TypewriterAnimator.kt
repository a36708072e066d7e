/*
 * Drives the chat list: messages holds every turn in order, newest last, and each row is a sender
 * row (view type 1) or a reply row (view type 2). A reply row is bound in one of three states: a
 * loader placeholder when text and finishReason are both "-1", a typing state when the message is
 * marked isTyping, or the final text with its action buttons. For the typing state, binding stores
 * the target TextView and text in typingTextView and pendingText, then posts the shared
 * typingRunnable on a main-looper handler. resetTyping later clears that state, marks the last
 * message as no longer typing, re-enables sending on the fragment and rebinds the last row.
 * addMessage appends a message and refreshes the previous row, so only the last row keeps the
 * regenerate button.
 */
package app.flights.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatResponseModel
import app.flight.coroutines.DispatchingClickListener
import app.flight.coroutines.ScreenActionTask
import app.flightmap.setDebouncedClickListener
import app.flightmap.setViewVisible
import chatitems.ChipBinding
import com.airbnb.lottie.LottieAnimationView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.ChatFragment
import dialogitems.ArDialogBinding
import tasks.RunnableDispatcher
import utils.ListUtils

class TypewriterAnimator(val chatFragment: ChatFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordered chat turns with the newest last. lastMessageText, resetTyping and the regenerate
     * check all read index size - 1.
     */
    val messages = arrayListOf<ChatResponseModel>()

    /**
     * Throws IndexOutOfBoundsException when messages is empty. A null text becomes the string
     * "null" through toString().
     */
    val lastMessageText: String
        get() = messages[messages.size - 1].text.toString()
    var lastShownPosition = 0
    var lastAnimatedPosition = 0
    var isAnimating = false
    /**
     * While true, rows bound near the end of the list play an entry animation. DelayedResetFlagJob
     * sets it back to false 500 ms after it runs.
     */
    var isTyping = false

    /** Other names the chat's helper classes use. */
    val fragment get() = chatFragment
    fun text() = lastMessageText
    val items get() = messages
    val viewModel get() = chatFragment
    /**
     * The text property returns pendingText, whereas text() returns the last message's text.
     */
    val text: String get() = pendingText
    /**
     * textView and index read and write typingTextView and charIndex directly, so a change through
     * either name is seen through both.
     */
    var textView: TextView?
        get() = typingTextView
        set(value) { typingTextView = value }
    var index: Int
        get() = charIndex
        set(value) { charIndex = value }

    companion object {
        /**
         * Calls resetTyping on the given animator.
         */
        fun finish(animator: TypewriterAnimator) = animator.resetTyping()
    }

    /** Adds a reply row that types itself out (the chat's greeting). */
    fun showChatMessageAnimation(text: String) = addMessage(ChatResponseModel(text, "", false, true))

    fun addMessage(chatResponseModel: ChatResponseModel) {
        messages.add(chatResponseModel)
        // Inserts the new last row and refreshes the row before it. That lets the old last row drop
        // the button that only the last row shows.
        notifyItemInserted(messages.size - 1)
        // Example: adding a third message inserts position 2 and rebinds position 1. With one
        // message there is no earlier row to refresh.
        if (messages.size > 1) notifyItemChanged(messages.size - 2)
    }

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int): Int {
        // Senders get type 1 and every other message type 2. onCreateViewHolder treats any type
        // other than 2 as a sender row.
        return if (messages[position].isSender) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = holder.itemViewType
        val list = messages
        if (itemViewType == 2) {
            val baseFlightHolder = holder as ConstraintCityHolder
            val chatResponseModel = list[position]
            val parent = baseFlightHolder.parentAdapter
            val binding = baseFlightHolder.binding
            try {
                // Animates only rows among the last five. With 10 messages, positions 5 to 9 pass
                // because 10 - 5 = 5 < 6, and position 4 does not. Animation failures are ignored.
                if (parent.isTyping && (parent.messages.size - baseFlightHolder.adapterPosition) < 6) {
                    val root = binding.root as ConstraintLayout
                    root.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.chat_row_in_left))
                }
            } catch (e: Exception) {
            }
            val txt = chatResponseModel.text
            // Placeholder state, chosen only when text and finishReason both equal "-1": only the
            // loader animation and the persona image show, and the message views and buttons are
            // hidden.
            if (txt == "-1" && chatResponseModel.finishReason == "-1") {
                (binding.loaderLottie as LottieAnimationView).setViewVisible(true)
                (binding.loaderText as TextView).setViewVisible(false)
                val personaImage = binding.personaImage as ImageFilterView
                personaImage.setViewVisible(true)
                (binding.chatMessage as TextView).setViewVisible(false)
                (binding.volumeButton as ImageView).setViewVisible(false)
                (binding.translateButton as TextView).setViewVisible(false)
                (binding.cancelButton as ImageView).setViewVisible(false)
                // The persona image is set in both branches because holders are recycled between
                // rows.
                if (parent.chatFragment.isPilotPersona) {
                    personaImage.setImageResource(R.drawable.pilot_logo)
                } else {
                    personaImage.setImageResource(R.drawable.atc_logo)
                }
            } else {
                (binding.loaderLottie as LottieAnimationView).setViewVisible(false)
                // layout1 is the row's root view, as set in onCreateViewHolder, so this makes the
                // whole row visible again.
                val layout1 = binding.layout1 as ConstraintLayout
                layout1.setViewVisible(true)
                val loaderText = binding.loaderText as TextView
                loaderText.setViewVisible(true)
                val chatMessage = binding.chatMessage as TextView
                chatMessage.setViewVisible(true)
                val volumeButton = binding.volumeButton as ImageView
                volumeButton.setViewVisible(true)
                val translateButton = binding.translateButton as TextView
                translateButton.setViewVisible(true)
                val cancelButton = binding.cancelButton as ImageView
                cancelButton.setViewVisible(true)
                val isPilotPersona = parent.chatFragment.isPilotPersona
                val personaImage = binding.personaImage as ImageFilterView
                if (isPilotPersona) {
                    personaImage.setImageResource(R.drawable.pilot_logo)
                } else {
                    personaImage.setImageResource(R.drawable.atc_logo)
                }
                val isTypingMessage = chatResponseModel.isTyping
                val root = binding.root as ConstraintLayout
                // Typing state: the message view stays hidden and loaderText becomes the target.
                // The view and text are stored on the adapter first, then typingRunnable is
                // posted.
                if (isTypingMessage) {
                    chatMessage.setViewVisible(false)
                    loaderText.setViewVisible(true)
                    parent.typingTextView = loaderText
                    // toString() turns a null text into the string "null".
                    parent.pendingText = txt.toString()
                    // restart the typewriter effect on the loader text
                    val h = parent.handler
                    val r = parent.typingRunnable
                    // Removing before posting keeps at most one pending typingRunnable, even when
                    // several rows bind in quick succession. The run starts 70 ms later.
                    h.removeCallbacks(r)
                    h.postDelayed(r, 70L)
                    translateButton.setViewVisible(true)
                    // In this state the button carries the continue label and the stop icon. The
                    // same debounced click handler set below serves both this label and the
                    // regenerate label.
                    translateButton.text = root.context.getString(R.string.continue_accept_live_stream_request_text)
                    translateButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.chat_stop_icon,
                        0, 0, 0
                    )
                } else {
                    chatMessage.text = txt
                    chatMessage.setViewVisible(true)
                    volumeButton.setViewVisible(true)
                    cancelButton.setViewVisible(true)
                    loaderText.setViewVisible(false)
                    // The regenerate button shows only on the last row, and only while the
                    // fragment is not waiting for a reply. addMessage rebinds the previous row so
                    // that row drops the button.
                    if (parent.chatFragment.isWaitingReply) {
                        translateButton.setViewVisible(false)
                    } else if (baseFlightHolder.adapterPosition == parent.messages.size - 1) {
                        translateButton.setViewVisible(true)
                        translateButton.text = root.context.getString(R.string.chat_regenerate)
                        translateButton.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.chat_regenerate_icon,
                            0, 0, 0
                        )
                    } else {
                        translateButton.setViewVisible(false)
                    }
                }
                // Listeners are replaced on every bind so they refer to the message now shown. The
                // translate button's handler is set with a 600 ms debounce argument.
                root.setOnLongClickListener(MessageLongClickListener(baseFlightHolder, chatResponseModel))
                translateButton.setDebouncedClickListener(600L) { ScreenActionTask(3, parent, baseFlightHolder)() }
                cancelButton.setOnClickListener(DispatchingClickListener(16, baseFlightHolder, chatResponseModel))
                volumeButton.setOnClickListener(ChatActionClickListener(parent, chatResponseModel, 0))
            }
        } else {
            val cityHolder = holder as CardCityHolder
            val chatResponseModel = list[position]
            val binding = cityHolder.binding
            val parent = cityHolder.parentAdapter
            try {
                if (parent.isTyping && (parent.messages.size - cityHolder.adapterPosition) < 6) {
                    val root = binding.root as ConstraintLayout
                    root.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.chat_row_in_right))
                }
            } catch (e: Exception) {
            }
            val messageText = binding.messageText as TextView
            val txt = chatResponseModel.text
            // Sender text is trimmed, and a null text stays null.
            messageText.text = txt?.trim()
            (binding.volumeButton as ImageView).setOnClickListener(ChatActionClickListener(parent, chatResponseModel, 1))
            (binding.coverImage as ImageView).setOnClickListener(DispatchingClickListener(17, cityHolder, chatResponseModel))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Reply rows: each required child is looked up in a fixed order, and the first one missing
        // throws a NullPointerException naming its resource id.
        return if (viewType == 2) {
            val inflate =
                LayoutInflater.from(parent.context).inflate(R.layout.item_chat_reply, parent, false)
            // cancelButton is taken from the chat_copy_button id.
            val cancelButton = ListUtils.findChildViewById(R.id.chat_copy_button, inflate) as ImageView?
            if (cancelButton != null) {
                val personaImage = ListUtils.findChildViewById(R.id.chat_persona_image, inflate) as ImageFilterView?
                if (personaImage != null) {
                    val volumeButton = ListUtils.findChildViewById(R.id.chat_volume_button, inflate) as ImageView?
                    if (volumeButton != null) {
                        val constraintLayout = inflate as ConstraintLayout
                        val loaderLottie = ListUtils.findChildViewById(R.id.chat_loader_lottie, inflate) as LottieAnimationView?
                        if (loaderLottie != null) {
                            // loaderSection only has to exist; it is not stored in the binding.
                            val loaderSection = ListUtils.findChildViewById(R.id.chat_loader_section, inflate) as ConstraintLayout?
                            if (loaderSection != null) {
                                val loaderText = ListUtils.findChildViewById(R.id.chat_loader_text, inflate) as TextView?
                                if (loaderText != null) {
                                    val chatMessage = ListUtils.findChildViewById(R.id.chat_message_text, inflate) as TextView?
                                    if (chatMessage != null) {
                                        val translateButton = ListUtils.findChildViewById(R.id.chat_translate_button, inflate) as TextView?
                                        if (translateButton != null) {
                                            val bind = ChipBinding()
                                            bind.root = constraintLayout
                                            bind.cancelButton = cancelButton
                                            bind.personaImage = personaImage
                                            bind.volumeButton = volumeButton
                                            bind.layout1 = constraintLayout
                                            bind.loaderLottie = loaderLottie
                                            bind.loaderText = loaderText
                                            bind.chatMessage = chatMessage
                                            bind.translateButton = translateButton
                                            return app.flights.ui.ConstraintCityHolder(this, bind)
                                        } else {
                                            val id = R.id.chat_translate_button
                                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                                        }
                                    } else {
                                        val id = R.id.chat_message_text
                                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                                    }
                                } else {
                                    val id = R.id.chat_loader_text
                                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                                }
                            } else {
                                val id = R.id.chat_loader_section
                                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                            }
                        } else {
                            val id = R.id.chat_loader_lottie
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                        }
                    } else {
                        val id = R.id.chat_volume_button
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                    }
                } else {
                    val id = R.id.chat_persona_image
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                }
            } else {
                val id = R.id.chat_copy_button
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
            }
        } else {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_sender, parent, false)
            // Sender rows: coverImage comes from the chat_copy_button id. copyButton must exist
            // but is not stored in ArDialogBinding.
            val coverImage = ListUtils.findChildViewById(R.id.chat_copy_button, inflate) as ImageView?
            if (coverImage != null) {
                val copyButton = ListUtils.findChildViewById(R.id.chat_sender_copy, inflate) as ImageView?
                if (copyButton != null) {
                    val volumeButton = ListUtils.findChildViewById(R.id.chat_volume_button, inflate) as ImageView?
                    if (volumeButton != null) {
                        val messageText = ListUtils.findChildViewById(R.id.chat_sender_text, inflate) as TextView?
                        if (messageText != null) {
                            val constraintLayout = inflate as ConstraintLayout
                            val coverInfoBinding = ArDialogBinding(
                                constraintLayout, coverImage, volumeButton,
                                messageText
                            )
                            return CardCityHolder(this, coverInfoBinding)
                        } else {
                            val id = R.id.chat_sender_text
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                        }
                    } else {
                        val id = R.id.chat_volume_button
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                    }
                } else {
                    val id = R.id.chat_sender_copy
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                }
            } else {
                val id = R.id.chat_copy_button
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
            }
        }
    }

    /**
     * pendingText, charIndex and typingTextView are cleared and typingRunnable removed first, so
     * no pending post is left to run; only then is the last message marked as not typing. Throws
     * IndexOutOfBoundsException if messages is empty.
     */
    fun resetTyping() {
        pendingText = ""
        charIndex = 0
        typingTextView = null
        handler.removeCallbacks(typingRunnable)
        val list = messages
        list[list.size - 1].isTyping = false
        // Re-enables sending, swaps the fragment's loader animation back for the send button, then
        // sets the fragment's state flag to false.
        chatFragment.canSend = true
        (chatFragment.binding.loaderAnimation as LottieAnimationView).setViewVisible(false)
        (chatFragment.binding.loaderAnimation as LottieAnimationView).c()
        (chatFragment.binding.sendButton as ImageView).setViewVisible(true)
        (chatFragment.stateLiveData.value as MutableLiveData<Boolean>).value = false
        // Rebinding the last row sends it through the non-typing branch. That branch shows the
        // full message text and, unless the fragment is waiting for a reply, the regenerate
        // button.
        notifyItemChanged(list.size - 1)
    }

    var typingTextView: TextView? = null
    /**
     * Bound to the main looper, so typingRunnable runs on the UI thread that owns the row views.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingText = ""
    var charIndex = 0
    var cursorBlink = 0
    var cursorShown = false

    /** Types the pending text again from the first character. */
    fun restart() {
        // Removing first keeps at most one pending post of typingRunnable on the handler.
        handler.removeCallbacks(typingRunnable)
        handler.postDelayed(typingRunnable, 70L)
    }
    /**
     * There is a single instance, so removeCallbacks here, in onBindViewHolder and in resetTyping
     * matches every post made with it.
     */
    val typingRunnable = RunnableDispatcher(this, 18)
}
