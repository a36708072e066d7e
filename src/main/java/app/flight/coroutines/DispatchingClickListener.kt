/*
 * One listener class serves many screens. The constructor stores a kind plus an untyped target and
 * arg, and onClick casts them to the types that kind expects. A mismatch throws ClassCastException
 * at click time, so each kind must be paired with the right objects. The secondary constructor
 * wraps a PlaybackClickListener as kind 0, so playback clicks pass straight through.
 */
package app.flight.coroutines

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.chat.ChatResponseModel
import app.flightmap.copyToClipboard
import app.flights.ui.AdConfig2
import app.flights.ui.CalendarDayAdapter
import app.flights.ui.FlightsAdapter
import app.flights.ui.MultiTypeAdapter
import com.gardarel.flightdetector.models.DayInfo
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.HistoryFragment
import com.gardarel.flightdetector.ui.PlaybackFragment

/**
 * Click listener shared by several screens; kind picks the action and fixes the types of target
 * and arg. 0: PlaybackFragment's buttons; 1: exact-alarm dialog of the flight detail; 2/3: confirm deleting chat history arg (chat hub / history list); 6: close the rating
 * dialog; 16/17: copy a chat message.
 */
class DispatchingClickListener(private val kind: Int, private val target: Any?, private val arg: Any?) :
    View.OnClickListener {
    // Playback buttons: back 0, time 1, play 2, close panel 3, footer 4 (PlaybackClickListener).
    constructor(fragment: PlaybackFragment, action: Int) : this(0, PlaybackClickListener(fragment, action), null)

    /**
     * Kinds matched by no branch, such as 4 or 5, fall to else and do nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 only forwards the click, so all playback logic lives in the wrapped listener.
            0 -> (target as View.OnClickListener).onClick(v)
            // Exact-alarm dialog of the flight detail: close it and open the system page where the
            // user allows exact alarms for this app.
            1 -> {
                (target as Dialog).dismiss()
                val fragment = arg as FlightDetailFragment
                // The exact-alarm settings action exists from API 31 (S). On older versions the
                // dialog still closes, but no page opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The package: URI points the settings page at this app rather than at the
                    // general list.
                    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:" + fragment.requireContext().packageName))
                    // The same key and value go in twice: once as a plain extra and once inside a
                    // Bundle under showFragmentArgsKey.
                    intent.putExtra(fragment.fragmentArgsKey, fragment.alertWindowPermission)
                    intent.putExtra(fragment.showFragmentArgsKey,
                        Bundle().apply { putString(fragment.fragmentArgsKey, fragment.alertWindowPermission) })
                    fragment.startActivity(intent)
                }
            }
            2 -> {
                // Kinds 2 and 3 differ only in which screen's view model and dialog they touch. In
                // both, arg must be the String passed to updateItem.
                val fragment = target as HomeFragment
                fragment.historyViewModel.updateItem(arg as String)
                fragment.detailDialog?.dismiss()
            }
            3 -> {
                val fragment = target as HistoryFragment
                fragment.viewModel.updateItem(arg as String)
                fragment.dialog?.dismiss()
            }
            6 -> (target as Dialog).dismiss()
            // Both chat copy kinds share one branch, and the message text goes to the clipboard
            // through copyToClipboard.
            16, 17 -> copyToClipboard(v.context, (arg as ChatResponseModel).text.toString())
            // search area: 18 toggles a calendar day; 19/25 hand an airline / history row to the
            // list's owner; 13/15/20/21 hand a row to AdConfig2's listener, 24 the row's flight id;
            // 26 a search-result flight to FlightsAdapter's listener.
            18 -> (target as CalendarDayAdapter).apply {
                val day = arg as DayInfo
                // Toggles membership: a selected day is removed and any other day is added, so
                // tapping the same day twice leaves the set as it started.
                if (selectedDays.contains(day)) selectedDays.remove(day) else selectedDays.add(day)
                // Redraws every row, since the adapter is not told which position changed.
                notifyDataSetChanged()
            }
            // owner and listener are cast to a one-argument function, and arg is passed on
            // unchanged, possibly null.
            19, 25 -> ((target as MultiTypeAdapter).owner as (Any?) -> Any?).invoke(arg)
            13, 15, 20, 21 -> ((target as AdConfig2).listener as (Any?) -> Any?).invoke(arg)
            // Kind 24 hands on only the flight's fid, not the whole FlightDetail.
            24 -> ((target as AdConfig2).listener as (Any?) -> Any?).invoke((arg as FlightDetail).fid)
            // FlightsAdapter's listener is called directly, with no cast.
            26 -> (target as FlightsAdapter).listener.invoke(arg)
            else -> {}
        }
    }
}
