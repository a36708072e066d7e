/*
 * Runs one of many small callbacks chosen by caseId: owner and payload are fixed when the object
 * is built, and value is supplied at each invoke. The branches handle screen reactions (map type
 * choice, search option chips, navigation to detail screens, IO jobs on a fragment's
 * lifecycleScope), navigation helpers (a NavOptions builder block, forwarding a back stack entry
 * to a Navigator), a settings write, handler cleanup, and database work on an SQLiteConnection
 * passed as value. Each branch casts owner, payload and value to the types it expects, so a caseId
 * paired with the wrong arguments fails with ClassCastException. Most branches return Unit; cases
 * 14, 15 and the final branch return a computed value or null.
 */
package app.callbacks

import com.gardarel.flightdetector.R
import airline.detail.AirportDetailLoader
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat.HistoryChat
import app.chat.HistoryWithHistoryChat
import app.chat.Histories
import app.db.schema.Airline
import app.flightmap.AppConfig
import app.flights.AirlineFragment
import app.flights.AirportFragment
import app.flights2.HomeFragment
import app.flights2.ItemsFragment
import app.flights2.ListFragment
import app.flights2.reloadData
import app.flights2.ViewModelRequestJob
import app.flights2.ViewModelSyncJob
import app.model2.AirlineModel
import app.model2.AirportModel
import app.model2.AlarmTable
import app.model2.ChatHistoryLoader
import app.model2.FlightModel
import app.model2.SearchHistoryModel
import app.flights.bindings.CityBinding
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.models.airport.AirportDetail
import com.gardarel.flightdetector.ui.ChatFragment
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.SearchFragment
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import dialogs.MapTypeDialog
import dispatch.MainHandlerContext
import app.db.cache.AirlineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsStore

public class ActionLambda(public final val caseId: Int, public final val owner: Any?, public final val payload: Any?) : Function1<Any?, Any?> {
   public override fun invoke(value: Any?): Any? {
      return when (this.caseId) {
         0 -> {
            (this.owner as MutexLock).unlock(null)
            Unit
         }
         1 -> {
            // value is a boolean result; the chat result is handled only on true, but the back
            // stack is popped in both cases.
            if (value as Boolean) {
               (this.owner as MainActivity).handleChatResult()
            }

            (this.payload as ChatFragment).findNavController().popBackStack()
            Unit
         }
         2 -> {
            val type = value as String
            val fragment = this.owner as MapFragment
            // Only "Hybrid" is gated; any other type string is applied directly in the else
            // branch.
            if (type == "Hybrid") {
               if (AppConfig.isPremium) {
                  fragment.mapType = type
                  fragment.mapsAdapter.notifyDataSetChanged()
               } else {
                  (this.payload as MapTypeDialog).dismiss()
                  val destination = fragment.findNavController().currentDestination
                  // The premium screen opens only when the current destination is mainFragment; a
                  // null destination or any other screen just closes the dialog.
                  if (destination != null && destination.id == R.id.mainFragment) {
                     fragment.backStackViewModel.setTabBackStackByTabKey("fromMapSpotPlan")
                     AppConfig.openPremium.invoke()
                  }
               }
            } else {
               fragment.mapType = type
               fragment.mapsAdapter.notifyDataSetChanged()
            }

            Unit
         }
         3 -> {
            val selected = value as Int?
            val binding = this.owner as CityBinding
            val fragment = this.payload as SearchFragment
            // selected 1 highlights firstOption and sets the button to search_next, 2 highlights
            // secondOption and sets search_flights, and null or any other value, such as 3, leaves
            // the views untouched.
            if (selected == null || selected != 1) {
               if (selected != null && selected == 2) {
                  (binding.secondOption as TextView)
                     .setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated))
                  (binding.secondOption as TextView).setTextColor(-1)
                  val firstOption = binding.firstOption as TextView
                  firstOption.setBackgroundTintList(null)
                  // The deselected chip loses its tint; here its text colour is a literal, whereas
                  // the branch for 1 uses chip_text_color.
                  firstOption.setTextColor(-16777216)
                  (binding.actionButton as Button).setText(fragment.getString(R.string.search_flights))
               }
            } else {
               (binding.firstOption as TextView)
                  .setBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.status_estimated))
               (binding.firstOption as TextView).setTextColor(-1)
               val secondOption = binding.secondOption as TextView
               secondOption.setBackgroundTintList(null)
               secondOption.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chip_text_color))
               (binding.actionButton as Button).setText(fragment.getString(R.string.search_next))
            }

            Unit
         }
         4 -> {
            val icao = (this.payload as AirportDetail).icao
            val fragment = this.owner as AirportDetailFragment
            // Detail loading runs on Dispatchers.IO inside the fragment's lifecycleScope, so it is
            // cancelled when that lifecycle is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO, block = AirportDetailLoader(fragment, icao, null))
            Unit
         }
         5 -> {
            val fragment = this.owner as AirlineFragment
            val activity = fragment.activity
            // The interstitial is requested only while the fragment is attached to an activity,
            // and before navigation, so both happen on the same tap.
            if (activity != null) {
               (activity as MainActivity).showInterstitial("airline_interstitial")
            }

            // Case 8 builds the same two keys from an AirlineModel for the same navigation action.
            val bundle = Bundle()
            val airline = this.payload as Airline
            bundle.putString("airlineCode", airline.code)
            bundle.putString("airlineTitle", airline.title)
            fragment.navigateTo(R.id.action_global_airlineDetailFragment, null, bundle)
            Unit
         }
         6 -> {
            val bundle = Bundle()
            // The AirlineItem supplies icaoCode as airportCode and name as airportName, the keys
            // case 10 fills from an AirportModel.
            val airport = this.payload as AirlineItem
            bundle.putString("airportCode", airport.icaoCode)
            bundle.putString("airportName", airport.name)
            (this.owner as AirportFragment).navigateTo(R.id.action_global_airportDetailFragment, null, bundle)
            Unit
         }
         7 -> {
            val fragment = this.owner as ItemsFragment
            val activity = fragment.activity
            if (activity != null) {
               (activity as MainActivity).showInterstitial("airline_interstitial")
            }

            val code = this.payload as String
            // launch returns at once, so this branch returns Unit before the sync job for code has
            // finished.
            fragment.lifecycleScope.launch(Dispatchers.IO) { ViewModelSyncJob(fragment, code).run() }
            Unit
         }
         8 -> {
            val fragment = this.owner as ItemsFragment
            val activity = fragment.activity
            if (activity != null) {
               (activity as MainActivity).showInterstitial("airline_interstitial")
            }

            val bundle = Bundle()
            val airline = this.payload as AirlineModel
            bundle.putString("airlineCode", airline.code)
            bundle.putString("airlineTitle", airline.title)
            fragment.navigateTo(R.id.action_global_airlineDetailFragment, null, bundle)
            Unit
         }
         9 -> {
            val fragment = this.owner as ListFragment
            val code = this.payload as String
            // Reloading for code runs on IO in the fragment's scope; like case 7, the branch does
            // not wait for it.
            fragment.lifecycleScope.launch(Dispatchers.IO) { reloadData(fragment, code) }
            Unit
         }
         10 -> {
            val bundle = Bundle()
            val airport = this.payload as AirportModel
            bundle.putString("airportCode", airport.code)
            bundle.putString("airportName", airport.name)
            (this.owner as ListFragment).navigateTo(R.id.action_global_airportDetailFragment, null, bundle)
            Unit
         }
         11 -> {
            val fragment = this.owner as HomeFragment
            val fid = this.payload as String
            // fid is handed to a request job on IO; case 12 instead navigates with the fid taken
            // from a FlightModel.
            fragment.lifecycleScope.launch(Dispatchers.IO) { ViewModelRequestJob(fragment, fid).run() }
            Unit
         }
         12 -> {
            val bundle = Bundle()
            bundle.putString("fid", (this.payload as FlightModel).fid)
            (this.owner as HomeFragment).navigateTo(R.id.flightDetailFragment, null, bundle)
            Unit
         }
         13 -> {
            // Used as a NavOptionsBuilder block: setting both animation resource ids to 0 clears
            // the enter and exit animations.
            val options = value as NavOptionsBuilder
            options.anim {
               enter = 0
               exit = 0
            }
            val destination = this.owner as NavDestination
            // popUpTo is considered only when the target is a graph; a plain destination leaves
            // the back stack as it is.
            if (destination is NavGraph) {
               val navController = this.payload as NavController
               // Pops back to the start destination unless the target graph already holds the current destination's parent
               if (destination.hierarchy.none { it == navController.currentDestination?.parent }) {
                  // inclusive also removes the start destination itself, not just the entries
                  // above it.
                  options.popUpTo(navController.graph.findStartDestination().id) {
                     inclusive = true
                  }
               }
            }

            Unit
         }
         14 -> {
            val backStackEntry = value as NavBackStackEntry
            @Suppress("UNCHECKED_CAST")
            val navigator = this.owner as Navigator<NavDestination>
            val destination = backStackEntry.destination
            // The navigator may return null, the same destination or a different one; each result
            // maps to a different outcome below.
            val navigated = navigator.navigate(destination, backStackEntry.arguments, this.payload as NavOptions?, null)
            when (navigated) {
               null -> null
               // The same destination reuses the incoming entry; a different one gets a new entry
               // whose arguments have that destination's defaults merged in.
               destination -> backStackEntry
               else -> navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(backStackEntry.arguments))
            }
         }
         15 -> {
            val preferences = value as MutablePreferences
            val store = this.owner as SettingsStore
            val text = this.payload as String
            // text is written into the mutable snapshot before applyValue receives it; this branch
            // returns null, not Unit.
            preferences[SettingsStore.KEY] = text
            store.applyValue(preferences, text)
            null
         }
         16 -> {
            (this.owner as MainHandlerContext).handler.removeCallbacks(this.payload as Runnable)
            Unit
         }
         17 -> {
            (this.owner as ChatHistoryLoader).historiesAdapter.insert(value as SQLiteConnection, this.payload as Histories?)
            Unit
         }
         18 -> {
            (this.owner as ChatHistoryLoader).searchHistoryAdapter
               .insert(value as SQLiteConnection, this.payload as SearchHistoryModel?)
            Unit
         }
         19 -> {
            (this.owner as ChatHistoryLoader).flightAdapter.insert(value as SQLiteConnection, this.payload as FlightModel?)
            Unit
         }
         20 -> {
            (this.owner as ChatHistoryLoader).alarmAdapter.insert(value as SQLiteConnection, this.payload as AlarmTable?)
            Unit
         }
         21 -> {
            (this.owner as ChatHistoryLoader).historyChatAdapter.insert(value as SQLiteConnection, this.payload as HistoryChat?)
            Unit
         }
         22 -> {
            (this.owner as ChatHistoryLoader).airlineAdapter.insert(value as SQLiteConnection, this.payload as AirlineModel?)
            Unit
         }
         23 -> {
            (this.owner as ChatHistoryLoader).airportAdapter.insert(value as SQLiteConnection, this.payload as AirportModel?)
            Unit
         }
         24 -> {
            // Parameters are 1-based: 1 is the new receiverFirstMessage and 2 is the id in the
            // WHERE clause.
            val statement = (value as SQLiteConnection).prepare("UPDATE histories SET receiverFirstMessage = ? WHERE id = ?")
            val receiverFirstMessage = this.owner as String?
            val id = this.payload as String?
            try {
               // A null value binds SQL NULL instead of text, so the column can be cleared.
               if (receiverFirstMessage == null) {
                  statement.bindNull(1)
               } else {
                  statement.bindText(1, receiverFirstMessage)
               }

               if (id == null) {
                  statement.bindNull(2)
               } else {
                  statement.bindText(2, id)
               }

               statement.step()
            } finally {
               // close runs in finally, so the statement is released even when binding or step
               // throws.
               statement.close()
            }

            Unit
         }
         else -> {
            val connection = value as SQLiteConnection
            val dao = this.owner as ChatHistoryLoader
            val statement = connection.prepare("SELECT * FROM histories WHERE id = ?")
            val id = this.payload as String
            try {
               statement.bindText(1, id)
               val idIndex = getColumnIndexOrThrow(statement, "id")
               val senderIndex = getColumnIndexOrThrow(statement, "senderFirstMessage")
               val receiverIndex = getColumnIndexOrThrow(statement, "receiverFirstMessage")
               val isPilotIndex = getColumnIndexOrThrow(statement, "isPilot")
               val chatsById = ArrayMap<String, ArrayList<HistoryChat>>(0)
               // First pass: each distinct non-null id among the rows gets one empty list; an id
               // returned twice still yields a single key.
               while (statement.step()) {
                  val key = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                  if (key != null && !chatsById.containsKey(key)) {
                     chatsById.put(key, ArrayList())
                  }
               }

               // reset rewinds the statement so the first row can be read again after the related
               // chats are fetched.
               statement.reset()
               // The keyed map and the same connection go to fetchHistoryChats before any
               // Histories is built.
               dao.fetchHistoryChats(connection, chatsById)
               // Only the first row becomes the result; with no rows the branch returns null.
               if (statement.step()) {
                  val historyId = statement.getText(idIndex)
                  val senderFirstMessage = statement.getText(senderIndex)
                  val receiverFirstMessage = statement.getText(receiverIndex)
                  // isPilot is stored as an integer: 1 or any other non-zero value reads as true,
                  // and 0 as false.
                  val isPilot = statement.getLong(isPilotIndex).toInt() != 0
                  val history = Histories(historyId, senderFirstMessage, receiverFirstMessage, isPilot)
                  val key = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                  // The !! holds because every non-null id in these rows was added as a key during
                  // the first pass.
                  val chats = if (key != null) chatsById.get(key)!! else ArrayList<HistoryChat>()
                  HistoryWithHistoryChat(history, chats)
               } else {
                  null
               }
            } finally {
               statement.close()
            }
         }
      }
   }
}
