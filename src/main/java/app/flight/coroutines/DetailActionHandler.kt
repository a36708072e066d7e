/*
 * Serves as a one-argument callback for the flight detail screen, with mode deciding what the
 * argument means. Mode 0 takes a Boolean, shows an interstitial and opens a bottom-sheet form for
 * departure and arrival alerts; the form's Save button hands off to onSaveTakeOffAlert. Mode 1
 * takes a Boolean and dismisses the loading dialog. If the value is true, mode 1 shows a rewarded
 * ad with a new handler in mode 2 as the callback. Mode 2 takes an Int code from that ad.
 */
package app.flight.coroutines

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.RewardedAdState
import app.flights.ui.FieldAdapter
import app.flightmap.hideView
import app.flightmap.showToast
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.AdvanceFormBinding
import app.ui.ExecutorTrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailActionHandler : Function1<Any, Unit> {
    val activity: FragmentActivity
    val fragment: FlightDetailFragment
    val mode: Int

    /**
     * Always sets mode 2; the mode 1 branch builds its follow-up handler through this constructor.
     */
    constructor(fragment: FlightDetailFragment, activity: FragmentActivity) {
        mode = 2
        this.fragment = fragment
        this.activity = activity
    }

    constructor(
        activity: FragmentActivity,
        fragment: FlightDetailFragment,
        mode: Int
    ) {
        this.mode = mode
        this.activity = activity
        this.fragment = fragment
    }

    override fun invoke(param1: Any) {
        when (mode) {
            0 -> {
                // The value is only cast, so a non-Boolean argument throws ClassCastException
                // before anything is shown.
                param1 as Boolean
                (activity as MainActivity).showInterstitial("flight_detail_interstitial")


                val bindings =
                    AdvanceFormBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireContext())
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // The peek height is matched to the fragment's view height only when that view
                // exists, since requireView would throw otherwise.
                if (fragment.view != null)
                    dialog.behavior.peekHeight =
                        fragment.requireView().height

                dialog.setCancelable(true)

                dialog.setContentView(bindings.root)
                dialog.show()
                // The code comes from flightDetail, then simpleFlight's fnia, and is "N/A" when
                // neither is set. The template prints null as text, so a flightDetail with a null
                // flightCode gives "null".
                val flightCode = if (fragment.flightDetail != null)
                    "${fragment.flightDetail?.flightCode}"
                else if (fragment.simpleFlight != null) "${fragment.simpleFlight?.fnia}"
                else "N/A"

                bindings.spinner1.adapter = FieldAdapter(
                    fragment,
                    arrayListOf("Hour", "Minute")
                )
                bindings.spinner1.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The position is kept as a string tag that onSaveTakeOffAlert reads: "0"
                        // (Hour) makes it multiply the typed arrival value by 60.
                        bindings.spinner1.tag = "${position}"
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                }
                bindings.spinner2.adapter = FieldAdapter(
                    fragment,
                    arrayListOf("Hour", "Minute")
                )
                bindings.spinner2.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // Same scheme for the takeoff value: tag "0" turns a typed 2 into 120.
                        bindings.spinner2.tag = "${position}"
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                }

                bindings.btnDismissAdvanceAlert.setOnClickListener {
                    dialog.dismiss()
                }
                // Runs FlightDetailLoader3 on the IO dispatcher with the same bindings and flight
                // code as soon as the sheet is shown.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    FlightDetailLoader3(bindings, fragment, flightCode).run()
                }
                bindings.btnSaveAlert.setOnClickListener {
                    // Each Save tap starts a new Main coroutine in the fragment's lifecycle scope,
                    // which is cancelled when that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        onSaveTakeOffAlert(bindings, dialog, fragment, flightCode)
                    }
                }
                // radioButton7 and radioButton5 hide and show the custom arrival row, and
                // radioButton4 and radioButton6 do the same for takeoff; the two show buttons also
                // refresh the peek height.
                bindings.radioButton7.setOnClickListener {
                    bindings.LlArrivalAdvAlertsValue.hideView()
                }
                bindings.radioButton5.setOnClickListener {
                    bindings.LlArrivalAdvAlertsValue.showView()
                    if (fragment.view != null)
                        dialog.behavior.peekHeight = fragment.requireView().height
                }
                bindings.radioButton4.setOnClickListener {
                    bindings.LlTakeOffAdvAlertsValue.hideView()
                }
                bindings.radioButton6.setOnClickListener {
                    bindings.LlTakeOffAdvAlertsValue.showView()
                    if (fragment.view != null)
                        dialog.behavior.peekHeight = fragment.requireView().height
                }

            }

            1 -> {
                val reward = param1 as Boolean
                try {
                    // The loading dialog is dismissed only while the activity is neither finishing
                    // nor destroyed, and an IllegalArgumentException from the dismiss is caught
                    // and printed.
                    if (!activity.isFinishing && !activity.isDestroyed)
                        ExecutorTrace.loadingDialog?.dismiss()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                if (reward)
                    // The new handler has mode 2, so the ad's Int result goes to the else branch
                    // below.
                    RewardedAdState.showRewardedAd(
                        activity,
                        DetailActionHandler(fragment, activity)
                    )
                else {
                    fragment.showToast(activity.getString(R.string.play_services_missing))

                }
            }

            else -> {
                val t = param1 as Int
                // 1 (no reward) shows a toast; 2 (reward earned) shows a toast and the section that
                // the tapped "Unlock" chose; other values do nothing.
                when (t) {
                    1 -> {
                        fragment.showToast(activity.getString(R.string.detail_reward_not_earned))
                    }

                    2 -> {
                        // The toast is posted through a new Main scope that is not tied to the
                        // fragment lifecycle. observeFlightUpdates runs at once on the calling
                        // thread, so it can start before the toast appears.
                        CoroutineScope(Dispatchers.Main).launch {
                            fragment.showToast(fragment.getString(R.string.removed_alert))
                        }
                        fragment.observeFlightUpdates()


                    }
                }
            }

        }
    }

}
