/*
 * Drives the flight view model and its repository on Robolectric's application, checking each
 * write by reading it back. The first test depends on the order of its steps: reference data is
 * read first, each save is checked by reads before and after it, and chat writes are polled for.
 * The app database is closed and reopened last, and nothing after that touches the repository's
 * own database. The second test only reads API answers, comparing them as sets wherever order is
 * not part of the check.
 */
package app.flights.vm

import android.app.Application
import app.chat.Histories
import app.chat.HistoryChat
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.core.FilterPredicate
import app.ipc.QueryCallable
import app.model2.AirlineModel
import app.model2.AlarmTable
import app.model2.FlightModel
import app.model2.SearchHistoryModel
import com.gardarel.flightdetector.db.appDb.AppDatabase
import com.gardarel.flightdetector.models.upModel.AirportDetailBody
import com.gardarel.flightdetector.models.upModel.AirportScheduleBody
import com.gardarel.flightdetector.models.upModel.AirportWeatherBody
import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The view model's Room work over the three databases (reference data, saved flights and airlines, alarms, chat history) and the flight API client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    @Test
    fun savesAndReadsThroughTheViewModel() = runBlocking {
        replacement.LocalServers.start()
        val repository = AppViewModelFactory.repository(RuntimeEnvironment.getApplication())
        val vm = FlightViewModel(repository)
        // The reads and writes in this block run one after another on Dispatchers.IO, off the test
        // thread.
        withContext(Dispatchers.IO) {
            // Bundled reference data fills the airline and airport databases on creation.
            assertTrue(vm.getAllCities().any { it.code == "BAW" && it.name == "British Airways" })
            assertTrue(vm.getAllRecords().any { it.icaoCode == "EGLL" && it.iataCode == "LHR" })

            // Each save below has a read before it and one after it, so a row left from elsewhere
            // fails, and so does a write that never lands.
            assertFalse(vm.hasItem("fid-1"))
            vm.saveItem(FlightModel(0, "fid-1", "LHR", "FRA"))
            assertTrue(vm.hasItem("fid-1"))

            vm.saveRecord(AlarmTable(0, "fid-1", 1, 45))
            assertTrue(vm.isSaved(1, "fid-1"))
            // getCount must return the 45 stored with the alarm row, under the same kind 1 and
            // flight id that isSaved checks.
            assertEquals(45, vm.getCount(1, "fid-1"))
            vm.removeItem("fid-1", 1)
            assertFalse(vm.isSaved(1, "fid-1"))

            assertFalse(repository.searchFlights("BA117"))
            vm.insert(SearchHistoryModel(0, "BA117"))
            assertTrue(repository.searchFlights("BA117"))

            // join waits for saveHistory's job, so the Histories row for chat-1 exists before its
            // first message and first-reply text are written.
            vm.saveHistory(Histories("chat-1", "hello", "", true)).join()
            vm.saveFlight(HistoryChat(0L, "hello", true, "chat-1"))
            vm.setFirstReceiverMessage("hi there", "chat-1")
        }
        // saveFlight and setFirstReceiverMessage run on the view model's own scope.
        val start = System.currentTimeMillis()
        // Polls about every 50 ms for up to 5000 ms, at most about 100 rereads, until both the
        // message and the first reply show up. On timeout the loop ends and the assertions below
        // fail on the last read.
        var chats = withContext(Dispatchers.IO) { repository.getMessages("chat-1") }
        while ((chats.historyChats.isEmpty() || chats.histories.receiverFirstMessage.isEmpty()) &&
            System.currentTimeMillis() - start < 5000) {
            Thread.sleep(50)
            chats = withContext(Dispatchers.IO) { repository.getMessages("chat-1") }
        }
        assertEquals("hi there", chats.histories.receiverFirstMessage)
        assertEquals(listOf("hello"), chats.historyChats.map { it.message })
        // first() takes the flow's first emission, which must already hold exactly the one
        // conversation saved above.
        assertEquals(listOf("chat-1"), vm.observeHistories().first().map { it.id })

        withContext(Dispatchers.IO) {
            // Airline detail saves its airline once; the saved airlines page deletes it by code.
            assertFalse(vm.isAirlineSaved("DLH"))
            vm.saveAirline(AirlineModel("DLH", "Lufthansa"))
            assertTrue(vm.isAirlineSaved("DLH"))
            // Runs the predicate as a write (isReadOnly false) inside a transaction on the app
            // database. The read after it must then report the airline gone.
            performSuspending(repository.database.database, false, true, FilterPredicate("DLH", 4))
            assertFalse(vm.isAirlineSaved("DLH"))

            // The flight screen's save: the flight stays among the saved flights once the database is reopened.
            vm.updateItem(FlightModel(0, "3a1b0117", "London", "New York"))
            val saving = System.currentTimeMillis()
            // updateItem's write isn't awaited, so hasItem is polled the same way, up to 5 s,
            // before the file is closed.
            while (!vm.hasItem("3a1b0117") && System.currentTimeMillis() - saving < 5000) Thread.sleep(50)
            // The path is taken before close, because the view model's database is not used after
            // this point.
            val file = repository.database.database.openHelper.writableDatabase.path!!
            repository.database.database.close()
            // A second Room instance on the same file shows the rows reached the file and are not
            // only held by the first instance.
            val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, file).build()
            // A lambda, so each call runs a fresh read-only query outside a transaction; it is
            // called again after the delete below.
            val saved = { performBlocking(reopened, true, false, QueryCallable(6)) as List<FlightModel> }
            // The expected list puts fid-1 before 3a1b0117, the order they were saved in; a result
            // in any other order fails.
            assertEquals(listOf("fid-1" to "LHR", "3a1b0117" to "London"), saved().map { it.fId to it.departureCity })
            // The saved flights page's delete.
            performSuspending(reopened, false, true, FilterPredicate("3a1b0117", 11))
            assertEquals(listOf("fid-1"), saved().map { it.fId })
            reopened.close()
        }
    }

    /** The flight API's endpoints the screens call, each answering what its request asks (data: stubs/replacement/FlightData.kt). */
    @Test
    fun flightApiAnswersEachRequest() = runBlocking(Dispatchers.IO) {
        replacement.LocalServers.start()
        val vm = FlightViewModel(AppViewModelFactory.repository(RuntimeEnvironment.getApplication()))
        val api = vm.repository.flymatApi
        // One millisecond timestamp feeds every request below. searchAirports gets it in seconds
        // plus one day: for now = 1_700_000_000_000 that is 1_700_086_400.
        val now = System.currentTimeMillis()
        // Airport detail: Heathrow's departures and arrivals of the last day are the flights from and to EGLL.
        assertEquals(setOf("BA117", "BA834"),
            api.getAirportDepartSchedule(AirportScheduleBody("EGLL", now, "mrgaporgic")).body()!!.data.list.map { it.flightCode }.toSet())
        // Compared as sets, so neither the schedule's order nor repeated flight codes matter.
        assertEquals(setOf("AF1680", "EK1", "DL1", "FR112", "KL1001", "TK1980", "LH902"),
            api.getAirportArrivalSchedule(AirportScheduleBody("EGLL", now, "mrgapdstic")).body()!!.data.list.map { it.flightCode }.toSet())
        assertEquals("Frankfurt Airport", api.getAirportDetail(AirportDetailBody("EDDF")).body()!!.data.name)
        assertTrue(api.getAirportData(AirportWeatherBody("LFPG", now)).body().toString().contains("temp=°C: 7"))
        // Search by route and by airline.
        assertEquals(listOf("BA117"), vm.searchAirports("LHR", "JFK", "", "${now / 1000 + 86400}").body()!!.data!!.map { it.flightCode })
        assertEquals(setOf("LH400", "LH902"), vm.fetchFlightDetail("DLH").body()!!.data.list.map { it.flightCode }.toSet())
        // A flight's detail and flown track.
        assertEquals("KL1001", vm.repository.getAllFlightDetail(LiveFlightBody("3a1b1001")).body()!!.data.fnia)
        // The route's keys must be exactly the one flight asked for.
        assertEquals(setOf("3a1b1001"), vm.fetchFlightRoute("3a1b1001").body()!!.data.keys)
        // Playback: the planes at a past moment; with bounds, only those inside them.
        val t = "${now - 600_000}"
        // With no bounds, data holds a single map keyed by flight id. Each value is a list whose
        // entries 1 and 2 are read as latitude and longitude.
        val af = (api.getPastFlights("4", null, t).body()!!.data!!.single() as Map<*, *>)["3a1b1680"] as List<*>
        // as binds tighter than to, so this builds a Pair of the two Doubles and destructures it.
        val (lat, lng) = af[1] as Double to af[2] as Double
        // Builds a box 0.1 on each side of that point, first corner then the opposite one: for
        // 48.0, 2.5 it reads "48.1,2.6,47.9,2.4".
        val box = "${lat + 0.1},${lng + 0.1},${lat - 0.1},${lng - 0.1}"
        // The bounded call at the same moment must return only that flight's key.
        assertEquals(setOf("3a1b1680"), (api.getPastFlights("4", box, t).body()!!.data!!.single() as Map<*, *>).keys)
    }
}
