/*
 * Runs an in-app chat screen: typed text, speech input and picked images or PDFs go to helper
 * coroutines and jobs, and replies are animated by a TypewriterAnimator adapter. onCreateView
 * inflates the layout once and keeps it in rootView, and bindingReady tells onViewCreated whether
 * to do the one-time wiring of adapter, persona greeting, listeners and banner. canSend is cleared
 * while a send is in flight and set again when it ends, and the send button checks it. viewScopeIo
 * and viewScopeMain are plain scopes, rebuilt in onViewCreated, with the IO one cancelled in
 * onDestroyView. The text-to-speech engine is created in onAttach and shut down in onDestroy.
 */
package com.gardarel.flightdetector.ui

import app.flights.ui.TypewriterAnimator
import app.flight.coroutines.HiltFragment
import databinding.ContentChatBinding
import app.flightmap.AppConfig
import utils.clearFocusAndHideKeyboard
import utils.isDarkMode
import utils.isNetworkAvailable
import utils.setVisible
import utils.show
import utils.showToast
import app.flight.coroutines.chatSendCoroutine
import app.flight.coroutines.chatStartCoroutine
import app.flight.coroutines.ChatErrorJob
import app.flight.coroutines.loadChatHistoryJob
import app.flight.coroutines.sendChatFileJob
import app.flight.coroutines.sendChatMessageCoroutine
import app.flight.coroutines.sendChatMessageJob
import android.net.Uri
import android.util.Base64
import app.flights.vm.FlightViewModel

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.InputFilter
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.datepicker.PremiumPrefs
import com.mbridge.msdk.video.bt.component.e_2

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own TextToSpeech listener, so the engine built in onAttach reports back to
 * onInit once it has started.
 */
class ChatFragment : HiltFragment(), TextToSpeech.OnInitListener {

    /**
     * Assigned only in the onViewCreated call that follows a fresh inflate; showTyping,
     * pendingMessage and the scroll observer all read it.
     */
    lateinit var chatAdapter: TypewriterAnimator
    var isSending = false
    /**
     * Set to true when the list is scrolled upward, and cleared again by the next sendMessage.
     */
    var isWaitingReply = false

    /**
     * Non-null after the first onCreateView, so later calls return this same view tree instead of
     * inflating again.
     */
    var rootView: NestedScrollView? = null

    lateinit var binding: ContentChatBinding
    /**
     * True only for the onCreateView call that inflated the layout, so the setup in onViewCreated
     * runs once per inflated view.
     */
    var bindingReady = false
    var adView: AdView? = null
    lateinit var mTextToSpeech: TextToSpeech
    val textToSpeech get() = mTextToSpeech
    /**
     * Flipped by the speak button; turning it off also stops any speech in progress.
     */
    var speakingEnabled = false
    val viewModel: FlightViewModel by viewModels()

    /**
     * Not a delegate: the property holds the Lazy itself, so typingState hands callers a Lazy and
     * they must read .value to get the LiveData.
     */
    val stateLiveData = lazy { androidx.lifecycle.MutableLiveData<Boolean>() }
    val typingState get() = stateLiveData

    /**
     * Each value posted here makes the observer in onViewCreated scroll the list to its last row.
     */
    val messageLiveData by lazy {
        MutableLiveData<String>()
    }

    /**
     * False from the start of sendMessage or sendFile until their work has finished; while false,
     * the send button shows a wait toast.
     */
    var canSend = true

    var isInputEnabled = true
    /**
     * Empty until an "id" argument is supplied or sessionId or userId is assigned, since both of
     * those read and write this one field.
     */
    var chatId = ""

    /**
     * These scopes are not tied to the lifecycle; onViewCreated replaces both, and onDestroyView
     * cancels the IO one.
     */
    var viewScopeIo = CoroutineScope(Dispatchers.IO)
    var viewScopeMain = CoroutineScope(Dispatchers.Main)

    /**
     * Only the "aviation" character argument sets this to false.
     */
    var isPilotPersona = true
    /**
     * Set for chats opened without an "id" argument, that is, chats with no saved history to load.
     */
    var sessionPending = false
    var isHistorySaved = false
    var isAnswerComplete = false
    /** The reply being typed out; the stop button cancels it. */
    var typingJob: Job = Job()

    /** Other names the chat's helper classes use for the members above. */
    var sessionId: String
        get() = chatId
        set(value) { chatId = value }
    /**
     * Shares the backing field with sessionId, so writing either one changes chatId.
     */
    var userId: String
        get() = chatId
        set(value) { chatId = value }
    val isPilot get() = isPilotPersona
    /**
     * The JvmName is needed because isInputEnabled already compiles to setInputEnabled, and this
     * alias's setter would otherwise get the same JVM signature.
     */
    var inputEnabled: Boolean
        @JvmName("getInputEnabledAlias") get() = isInputEnabled
        @JvmName("setInputEnabledAlias") set(value) { isInputEnabled = value }
    /**
     * Same clash as above, this time with isWaitingReply's setWaitingReply setter.
     */
    var waitingReply: Boolean
        @JvmName("getWaitingReplyAlias") get() = isWaitingReply
        @JvmName("setWaitingReplyAlias") set(value) { isWaitingReply = value }
    val greetingScope get() = viewScopeMain
    val chatModel get() = viewModel
    val chatViewModel get() = viewModel
    /**
     * Kotlin allows a function and a property to share a name; this gives callers a call form for
     * the same view model.
     */
    fun viewModel() = viewModel
    fun showTyping() { chatAdapter.isTyping = true }
    /**
     * postValue can be called from an IO coroutine; the value reaches the observer on the main
     * thread, and only the latest posted value is delivered.
     */
    fun processResponseAndShowButtons(text: String) = messageLiveData.postValue(text)
    /**
     * Moves to the main dispatcher before handing the fragment to chatStartCoroutine.
     */
    suspend fun sendChatMessage() = withContext(Dispatchers.Main) { chatStartCoroutine(this@ChatFragment) }
    /**
     * Builds a ChatErrorJob for this fragment and runs it in the main scope.
     */
    suspend fun showChatError() = ChatErrorJob(this).invoke(viewScopeMain)
    /** The reply still being typed out when the user leaves; the back callback stores it in the chat's history. */
    val chatController get() = this
    val pendingMessage get() = chatAdapter.text()
    /**
     * Saves the text as a non-sender HistoryChat row under userId, which is the current chatId,
     * with id 0L.
     */
    fun sendPending(message: String) = viewModel.saveFlight(app.chat.HistoryChat(id = 0L, message = message, isSender = false, userId = userId))

    /**
     * Starts one send: clears the field, swaps the send button for the typing animation, then runs
     * the helper calls in order on the IO scope and restores the button at the end.
     */
    fun sendMessage(text: String) {
        logEvent("msg_send")
        // When offline, only a toast appears and no flags or views change.
        if (requireActivity().isNetworkAvailable()) {
            viewScopeMain.launch {
                binding.etMessage.text.clear()
            }

            isSending = false
            canSend = false

            // Show the typing animation instead of the send button
            binding.animationViewChat.playAnimation()
            binding.animationViewChat.setVisible(true)
            binding.btnSend.setVisible(false)
            binding.etMessage.clearFocusAndHideKeyboard()
            // Resets the adapter's animation position and drops its pending typing runnable, so
            // any earlier reply stops being typed out before the new exchange begins.
            chatAdapter.lastAnimatedPosition = 0
            chatAdapter.handler.removeCallbacks(chatAdapter.typingRunnable)
            if (isWaitingReply) {
                isWaitingReply = false
            }

            // Start the job for sending the message to the server
            if (!viewScopeIo.isActive) {
                viewScopeIo = CoroutineScope(Dispatchers.IO)
            }
            // Order matters: the user's text is shown on main first, then chatSendCoroutine and
            // sendChatMessageJob run, and the last block re-enables sending.
            viewScopeIo.launch {
                withContext(Dispatchers.Main) { sendChatMessageCoroutine(text) }
                chatSendCoroutine(this@ChatFragment, text)
                sendChatMessageJob(text)
                withContext(Dispatchers.Main) {
                    canSend = true
                    binding.btnSend.setVisible(true)
                    binding.animationViewChat.setVisible(false)
                }
            }
        } else {
            val msg = getString(R.string.no_internet_connection)
            showToast(msg)
        }
    }

    /**
     * Runs only the reply job: it changes no send state or button and does not recreate the IO
     * scope.
     */
    fun fetchResponse(msg: String) {
        if (requireActivity().isNetworkAvailable()) {
            viewScopeIo.launch { sendChatMessageJob(msg) }
        } else {
            val msg = getString(R.string.no_internet_connection)
            showToast(msg)
        }
    }

    /** Sends a picked image or PDF to the chat, shown as a short user row. */
    fun sendFile(uri: Uri, type: String) {
        val resolver = requireContext().contentResolver
        val failedMsg = getString(R.string.file_selection_failed)
        val label = getString(R.string.cs_file_sent)
        canSend = false
        viewScopeIo.launch {
            val bytes = try {
                resolver.openInputStream(uri)?.use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            if (bytes == null) {
                withContext(Dispatchers.Main) {
                    showToast(failedMsg)
                    canSend = true
                }
                return@launch
            }
            // The chat shows only the cs_file_sent label as the user's row; the file itself goes
            // out as a single-line Base64 string, where every 3 bytes become 4 characters.
            withContext(Dispatchers.Main) { sendChatMessageCoroutine(label) }
            chatSendCoroutine(this@ChatFragment, label)
            sendChatFileJob(label, type, Base64.encodeToString(bytes, Base64.NO_WRAP))
            withContext(Dispatchers.Main) { canSend = true }
        }
    }

    lateinit var onBackPressedCallback: OnBackPressedCallback

    val activityLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            val type = requireContext().contentResolver.getType(uri)

            if (type != null && (type.startsWith("image/") || type == "application/pdf")) {
                sendFile(uri, type)
            } else {
                val msg = getString(R.string.selected_file_is_not_an_image_or_pdf)
                showToast(msg)
            }
        } else {
            val msg = getString(R.string.file_selection_failed)
            showToast(msg)
        }
    }

    /** Speech input started by ChatClickListener: the first recognized text goes into the message field. */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { binding.etMessage.setText(it) }
    }

    /**
     * Creating the engine here means it can be used before any view exists. Samsung devices ask
     * for the Google engine package, and other devices pass this app's package name. Start-up is
     * asynchronous and finishes in onInit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mTextToSpeech = if (Build.MANUFACTURER == "samsung") {
            // Use TextToSpeech.ENGINE_GOOGLE for Samsung devices
            TextToSpeech(
                requireContext(),
                this,
                "com.google.android.tts"
            ) // For Samsung devices
        } else {
            // Use the default application package for other manufacturers
            TextToSpeech(
                requireContext(),
                this,
                requireContext().applicationInfo.packageName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView("chat_fragment")
        logEvent("chat_onCreate")
    }

    /**
     * The layout is inflated with the fragment's own layoutInflater and no container, and a reused
     * rootView keeps all of its earlier listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated only once and reused when the fragment comes back
        if (rootView == null) {
            binding = ContentChatBinding.inflate(layoutInflater)
            rootView = binding.root
            bindingReady = true
        } else {
            bindingReady = false
        }
        val activity = activity
        activity?.let {
            val window = it.window
            // The status bar colour set below only takes effect when translucent status is off and
            // system bar backgrounds are drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (!requireContext().isDarkMode()) {
                // Light mode: Set status bar and navigation bar icon colors to dark (black)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR needs API 26, hence the O check; in
                    // light mode both flags give dark icons on both bars.
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else {
                    // For older versions before Android O
                    window.decorView.systemUiVisibility = 0
                }
            } else {
                // Dark mode: Keep the status bar icons light
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    // For older versions before Android O
                    window.decorView.systemUiVisibility = 0
                }
            }
            // Both bars use the same colour resource, whatever the theme.
            window.statusBarColor = ResourcesCompat.getColor(
                it.resources,
                R.color.all_ai_moreappsbg,
                null
            )
            window.navigationBarColor = ResourcesCompat.getColor(
                it.resources,
                R.color.all_ai_moreappsbg,
                null
            )

        }
        return rootView as ViewGroup
    }


    /**
     * Speech is stopped here, but the engine lives on until onDestroy. The send controls are reset
     * because the same rootView is shown again if the fragment comes back.
     */
    override fun onDestroyView() {
        // Restore the original soft input mode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (::mTextToSpeech.isInitialized) {
            mTextToSpeech.stop()      // Stop the text-to-speech engine if it's still running
        }

        if (viewScopeIo.isActive) {
            // Cancelling stops any send or file job still running; sendMessage and onViewCreated
            // make a new scope before the next use.
            viewScopeIo.cancel()
        }
        canSend = true
        binding.btnSend.setVisible(true)
        binding.animationViewChat.setVisible(false)

        super.onDestroyView()
    }

    override fun onDestroy() {
        if (::mTextToSpeech.isInitialized) {
            mTextToSpeech.shutdown()  // Release resources held by the text-to-speech engine
        }
        super.onDestroy()
    }

    /**
     * If start-up succeeds, the language is set to English and the setLanguage result is not
     * checked; otherwise a toast appears.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            mTextToSpeech.setLanguage(
                Locale.forLanguageTag(
                    "en"
                )
            )
        } else {
            val msg = getString(R.string.initialization_failed)
            showToast(msg)
        }
    }

    /**
     * Runs on every view creation. Scopes, insets, the scroll observer and the back callback are
     * set up each time, and the rest only when bindingReady is true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sdkInt = Build.VERSION.SDK_INT
        // API 35 and above uses the dp_50 dimension; older versions convert 45dp, so at density
        // 2.0 that gives 90px, with toInt() dropping any fraction.
        val height = if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // For Android 15 (API level 35) and higher
            resources.getDimensionPixelSize(R.dimen.dp_50)
        } else {
            // For API levels below 35, convert dp to px using applyDimension
            val heightInDp = 45f
            val heightInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                heightInDp,
                resources.displayMetrics
            ).toInt()
            heightInPx
        }

        binding.topSpacer.layoutParams.apply {
            this.height = height
            // Assigning the params back makes the view request a new layout, so the new height
            // takes effect.
            binding.topSpacer.layoutParams = this
        }

        // Replaces the IO scope cancelled in onDestroyView; the old main scope is simply replaced.
        viewScopeIo = CoroutineScope(Dispatchers.IO)
        viewScopeMain = CoroutineScope(Dispatchers.Main)

        // On API 35 and above the content draws behind the system bars and the root is padded by
        // their insets; returning CONSUMED keeps child views from applying the same insets again.
        // Older versions resize the window for the keyboard instead.
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val paddingTop = bars.top

                v.setPadding(0, paddingTop, 0, bars.bottom)
                WindowInsetsCompat.CONSUMED
            }
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        if (bindingReady) {
            chatAdapter = TypewriterAnimator(this)
            binding.rvChatMessages.adapter = chatAdapter
            val isRtl = requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // In right-to-left layouts the arrow-right icon is turned 180 degrees.
            if (isRtl) {
                binding.btnSend.rotation = 180f
                binding.btnSend.setImageResource(R.drawable.ic_arrow_right)
            }

            val id = arguments?.getString("id")
            val character = arguments?.getString("character")

            // An "id" argument means an existing chat whose history is loaded on IO. Without one,
            // "aviation" picks the expert persona, any other character value picks the pilot
            // persona, and no character gives the pilot persona with a short greeting.
            if (id != null) {
                chatId = id
                lifecycleScope.launch(Dispatchers.IO) {
                    loadChatHistoryJob(this@ChatFragment, id)
                }
            } else {
                if (character != null) {
                    if (character == "aviation") {
                        e_2.n(AppConfig.sharedPreferences, "usedAiExpert", true)
                        isPilotPersona = false
                        binding.apilotTitle.text = getString(R.string.ai_expert_id)
                        viewScopeMain.launch { chatAdapter.showChatMessageAnimation("Hello, I'm an aviation expert. I'm here to share insights and expertise, but more importantly, I invite your questions and discussions. Let's delve into the fascinating world of aviation together!") }
                    } else {
                        e_2.n(AppConfig.sharedPreferences, "usedAiPilot", true)
                        isPilotPersona = true
                        binding.apilotTitle.text = getString(R.string.next_gen_ai_pilot_id)
                        viewScopeMain.launch { chatAdapter.showChatMessageAnimation("Greetings, I'm an AI pilot programmed to navigate the skies with precision and efficiency. Feel free to ask any questions about AI in aviation or how I operate \u2013 let's soar through this conversation together!") }
                    }
                } else {
                    isPilotPersona = true
                    binding.apilotTitle.text = getString(R.string.next_gen_ai_pilot_id)
                    viewScopeMain.launch { chatAdapter.showChatMessageAnimation("Hey I am AI Pilot Assistant.") }
                }
                // The history record is created with the first message sent.
                sessionPending = true
            }

            val activity = activity
            if (activity != null) {
                // If the activity is null, the earlier AppConfig.isOnboarded value stays as it
                // was; the flag sets the input limit to 2000 or 500 characters.
                AppConfig.isOnboarded = PremiumPrefs(activity).isPremium()
            }
            if (AppConfig.isOnboarded) {
                binding.etMessage.filters = arrayOf(InputFilter.LengthFilter(2000))
            } else {
                binding.etMessage.filters = arrayOf(InputFilter.LengthFilter(500))
            }

            binding.btnBack.setOnClickListener {
                // Going through the dispatcher lets the callback registered below handle the back
                // press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            binding.btnSend.setOnClickListener {
                if (canSend) {
                    // The empty check runs on the untrimmed text; trimming happens only for the
                    // value that is sent.
                    when (binding.etMessage.text.toString().isEmpty()) {
                        true -> {
                            val msg = getString(R.string.please_enter_your_query)
                            showToast(msg)
                        }
                        false -> {
                            sendMessage(binding.etMessage.text.toString().trim())
                        }
                    }

                } else {
                    val msg = getString(R.string.please_wait_your_response_is_being_generated)
                    showToast(msg)
                }
            }

            binding.btnAttachment.setOnClickListener {
                // The network is checked before the picker opens, so the user does not pick a file
                // that cannot be sent.
                if (requireActivity().isNetworkAvailable()) {
                    activityLauncher.launch(arrayOf("application/*", "image/*"))
                } else {
                    val msg = getString(R.string.no_internet_connection)
                    showToast(msg)
                }
            }


            binding.rvChatMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy < 0) isWaitingReply = true
                }
            })

            // This only switches the flag; speaking itself is done elsewhere, and turning the flag
            // off stops the engine straight away.
            binding.btnSpeak.setOnClickListener {
                speakingEnabled = !speakingEnabled
                if (!speakingEnabled) {
                    mTextToSpeech.stop()
                }
            }

            // Banner ad, only for users without the unlocked features
            val bannerActivity = this.activity
            // The banner is loaded only when the activity exists, the network is up and
            // AppConfig.isOnboarded is false.
            if (bannerActivity != null && bannerActivity.isNetworkAvailable() && !AppConfig.isOnboarded) {
                binding.llContainerBanner.show()
                val bannerContainer = binding.llContainerBanner
                val adFrame = binding.adPlaceHolder
                val adUnitId = bannerActivity.getString(R.string.admob_banner_id)
                adView = AdView(bannerActivity)
                adFrame.removeAllViews()
                adFrame.addView(adView)
                adView?.adUnitId = adUnitId
                val request = AdRequest.Builder().build()
                val defaultDisplay = bannerActivity.windowManager.defaultDisplay
                val metrics = DisplayMetrics()
                defaultDisplay.getMetrics(metrics)
                // The adaptive size takes the width in dp, for example 1080px / 2.75 density =
                // 392.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    bannerActivity,
                    (metrics.widthPixels / metrics.density).toInt()
                )
                adView?.setAdSize(adSize)
                adView?.loadAd(request)
                // The shimmer stays visible until the ad loads; a failed load hides the whole
                // banner container.
                val shimmer = bannerContainer.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
                shimmer.visibility = View.VISIBLE
                adView?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        shimmer.visibility = View.GONE
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        bannerContainer.visibility = View.GONE
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so this observer is removed with the view and added again
        // by the next onViewCreated. The guard avoids scrolling to position -1 when the list is
        // empty.
        messageLiveData.observe(viewLifecycleOwner) {
            if (chatAdapter.itemCount > 0) {
                binding.rvChatMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        // The callback disables itself before re-dispatching, so the next handler or the
        // activity's default back handling takes the press instead of this callback firing again.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        val callback: OnBackPressedCallback = onBackPressedCallback
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; if there is no activity, nothing is registered.
        activity?.apply {
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        }
    }


}
