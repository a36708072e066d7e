/*
 * Home screen fragment that inflates its view hierarchy once and returns that same root each time
 * its view is recreated. onCreateView records whether the root was just created. On that first
 * pass only, onViewCreated wires the buttons, the horizontal history list and the global home
 * callback. On every pass it restarts HistoryCollector on the IO dispatcher. showDetailDialog
 * builds a confirmation dialog that onPause dismisses, and the view model and open dialog are
 * exposed for outside click handlers.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.flightmap.AppConfig
import app.flightmap.setViewVisible
import app.flights.ui.AirlineAdapter
import app.flights.vm.FlightViewModel
import app.nativead.AdType
import app.nativead.NativeAdManager
import app.ui.binding.ConstraintTextBinding
import app.ui.binding.HomeBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : HiltSimpleFragment() {
    /**
     * Created lazily once per fragment instance by LazyBindingProvider kind 0. Later calls to
     * onCreateView reuse this same hierarchy instead of inflating a new one.
     */
    val binding: HomeBinding by lazy { LazyBindingProvider(this, 0)() as HomeBinding }
    /**
     * Holds the binding root after the first onCreateView. It is still non-null when the view is
     * recreated.
     */
    private var scrollView: ScrollView? = null
    private val viewModel: FlightViewModel by activityViewModels()
    lateinit var historyAdapter: AirlineAdapter
    /**
     * True only during the view pass that first stored the root.
     */
    private var firstView = false
    private var dialog: AlertDialog? = null

    /** The shared view model and the open delete dialog, for the hub's click handlers. */
    val historyViewModel get() = viewModel
    val detailDialog get() = dialog

    fun showDetailDialog(id: String) {
        // A fresh binding and a fresh dialog are created on every call; onPause also clears the
        // dialog.
        val dialogBinding = ConstraintTextBinding.inflate(layoutInflater)
        // Any earlier dialog is dismissed first, so at most one stays on screen.
        dialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.RoundedDialogTheme)
        builder.setCancelable(true)
        dialog = builder.create()
        val current = dialog
        if (current != null) {
            current.setView(dialogBinding.root as ConstraintLayout)
        }
        dialog?.show()
        // The id reaches only the positive handler. The negative one gets HomeClickListener kind
        // 3.
        val negativeListener = HomeClickListener(this, 3)
        (dialogBinding.negativeText as TextView).setOnClickListener(negativeListener)
        val positiveListener = DispatchingClickListener(2, this, id)
        (dialogBinding.positiveText as TextView).setOnClickListener(positiveListener)
    }

    fun showNativeAd(ad: NativeAd) {
        val activity = activity
        // Nothing is shown when the fragment is detached or ads are off in AppConfig. The
        // container is made visible before the ad is placed into it.
        if (activity != null && !AppConfig.adsDisabled) {
            setViewVisible(binding.adContainer, true)
            NativeAdManager.showNativeAd(ad, activity, binding.adContainer, binding.adFrame, AdType.NATIVE_7B)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // On the first call, the lazy binding is created and its root is cached. Later calls
        // return that cached root with firstView false.
        if (scrollView == null) {
            scrollView = binding.root
            firstView = true
        } else {
            firstView = false
        }
        val sv = scrollView
        return sv as ViewGroup
    }

    override fun onPause() {
        super.onPause()
        // The reference is also dropped, so showDetailDialog later builds a fresh dialog.
        dialog?.dismiss()
        dialog = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The wiring is skipped on later passes because the reused root already carries these
        // listeners and this adapter. historyAdapter is only assigned here.
        if (firstView) {
            // reading the delegate creates the shared view model
            val model = viewModel
            AppConfig.homeCallback = LazyBindingProvider(this, 1)
            binding.primaryButton.setOnClickListener(HomeClickListener(this, 0))
            binding.secondaryButton.setOnClickListener(HomeClickListener(this, 1))
            binding.extraButton.setOnClickListener(HomeClickListener(this, 2))
            historyAdapter = AirlineAdapter(this, false)
            // Orientation 0 is LinearLayoutManager's horizontal constant.
            binding.historyList.layoutManager = LinearLayoutManager(requireContext(), 0, false)
            binding.historyList.adapter = historyAdapter
        }
        // Launched in the view lifecycle scope, so it is cancelled when this view is destroyed and
        // started again on the next view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            HistoryCollector(this@HomeFragment)
        }
    }
}
