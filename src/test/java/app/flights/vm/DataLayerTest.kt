package app.flights.vm

import android.app.Application
import app.chat.Histories
import app.chat.HistoryChat
import app.model2.AlarmTable
import app.model2.FlightModel
import app.model2.SearchHistoryModel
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

/** The view model's Room work over the three databases: reference data, saved flights, alarms, chat history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    @Test
    fun savesAndReadsThroughTheViewModel() = runBlocking {
        val repository = AppViewModelFactory.repository(RuntimeEnvironment.getApplication())
        val vm = FlightViewModel(repository)
        withContext(Dispatchers.IO) {
            // Bundled reference data fills the airline and airport databases on creation.
            assertTrue(vm.getAllCities().any { it.code == "BAW" && it.name == "British Airways" })
            assertTrue(vm.getAllRecords().any { it.icaoCode == "EGLL" && it.iataCode == "LHR" })

            assertFalse(vm.hasItem("fid-1"))
            vm.saveItem(FlightModel(0, "fid-1", "LHR", "FRA"))
            assertTrue(vm.hasItem("fid-1"))

            vm.saveRecord(AlarmTable(0, "fid-1", 1, 45))
            assertTrue(vm.isSaved(1, "fid-1"))
            assertEquals(45, vm.getCount(1, "fid-1"))
            vm.removeItem("fid-1", 1)
            assertFalse(vm.isSaved(1, "fid-1"))

            assertFalse(repository.searchFlights("BA117"))
            vm.insert(SearchHistoryModel(0, "BA117"))
            assertTrue(repository.searchFlights("BA117"))

            vm.saveHistory(Histories("chat-1", "hello", "", true)).join()
            vm.saveFlight(HistoryChat(0L, "hello", true, "chat-1"))
            vm.setFirstReceiverMessage("hi there", "chat-1")
        }
        // saveFlight and setFirstReceiverMessage run on the view model's own scope.
        val start = System.currentTimeMillis()
        var chats = withContext(Dispatchers.IO) { repository.getMessages("chat-1") }
        while ((chats.historyChats.isEmpty() || chats.histories.receiverFirstMessage.isEmpty()) &&
            System.currentTimeMillis() - start < 5000) {
            Thread.sleep(50)
            chats = withContext(Dispatchers.IO) { repository.getMessages("chat-1") }
        }
        assertEquals("hi there", chats.histories.receiverFirstMessage)
        assertEquals(listOf("hello"), chats.historyChats.map { it.message })
        assertEquals(listOf("chat-1"), vm.observeHistories().first().map { it.id })
    }
}
