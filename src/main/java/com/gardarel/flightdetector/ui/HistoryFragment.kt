/*
 * Lists past flights in a recycler view and can raise a confirmation dialog for one flight id.
 * onCreateView inflates the binding and styles the system bars. onViewCreated attaches an
 * AirlineAdapter and feeds it every emission of the view model's oldFlightsData. showBottomSheet
 * builds the dialog whose confirm action carries the id. The dialog field is shared by
 * showBottomSheet and onPause, which dismisses and clears it whenever the screen pauses.
 */
package com.gardarel.flightdetector.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import app.flight.coroutines.BackPressClickListener
import app.flight.coroutines.DispatchingClickListener
import app.flight.coroutines.FragmentBackCallback2
import app.flight.coroutines.HistoryFragmentBase
import app.flights.vm.FlightViewModel
import app.ui.DialogConstraintTextBinding
import app.ui.binding.ArDialogBinding
import app.flights.ui.AirlineAdapter
import app.flightmap.isDarkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryFragment : HistoryFragmentBase() {
    var dialog: AlertDialog? = null
    lateinit var binding: ArDialogBinding
    lateinit var adapter: AirlineAdapter
    val viewModel: FlightViewModel by viewModels()
    /**
     * Kept as a field beyond onViewCreated, and replaced with a new callback on each view
     * creation.
     */
    lateinit var onBackPressedCallback: FragmentBackCallback2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag is set before the first event is logged.
        setLoggingTag("history_fragment")
        logEvent("history_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArDialogBinding.inflate(layoutInflater)
        // SET UI BARS
        activity?.let { fragmentActivity ->
            val window: Window = fragmentActivity.window
            // Bars are styled here in onCreateView rather than in onViewCreated; the navigation
            // bar uses colorPrimaryDark.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        ); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (fragmentActivity.isDarkMode) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; window.statusBarColor =
            Color.TRANSPARENT; window.navigationBarColor = ResourcesCompat.getColor(fragmentActivity.resources, R.color.colorPrimaryDark, null)
        }
        return binding.root
    }

    /**
     * Builds a new dialog on each call, dismissing any earlier one. Each call inflates new content, so listeners always
     * attach to the view that is currently shown.
     */
    fun showBottomSheet(id: String) {
        val bindingU = DialogConstraintTextBinding.inflate(layoutInflater)
        // Dismisses the previous dialog before the field is overwritten, so that dialog is not
        // left on screen with no reference to it.
        dialog?.dismiss()
        AlertDialog.Builder(requireContext(), R.style.BottomSheetDialog).apply {
            // Not cancelable, so back presses and touches outside the dialog do not close it.
            setCancelable(false)
            dialog = create()
        }
        val dialog = this.dialog
        dialog?.setView(bindingU.root)
        dialog?.show()
        with(bindingU) {
            cancelText.setOnClickListener(BackPressClickListener(this@HistoryFragment, 1))
            // The flight id given to showBottomSheet travels with the confirm listener.
            confirmText.setOnClickListener(DispatchingClickListener(3, this@HistoryFragment, id))
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field means a later showBottomSheet has nothing stale to dismiss.
        dialog?.dismiss()
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AirlineAdapter(this, true)
        binding.recyclerView.adapter = adapter
        // Observe the StateFlow
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.oldFlightsData.collect { flights ->
                // Update adapter with new data
                adapter.updateData(flights)
            }
        }
        binding.backButton.setOnClickListener(BackPressClickListener(this, 0))
        onBackPressedCallback = FragmentBackCallback2(this, 4)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

}
