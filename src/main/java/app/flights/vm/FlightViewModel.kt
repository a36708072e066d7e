/*
 * Serves flight, alarm, search-history, airline and chat data through the repository it is given.
 * Network fetches build a request body from plain arguments and call the flight service as suspend
 * functions. Database work goes to Room as a block on one of the repository's three databases:
 * reads run read-only, writes run in a transaction, and performBlocking holds the calling thread.
 * Fire-and-forget writers launch on the IO dispatcher in viewModelScope, so they are cancelled
 * when the model is cleared.
 */
package app.flights.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.ipc.ListQuery
import app.model2.AlarmTable
import app.model2.FlightQuery
import app.model2.FlightModel
import app.model2.AirlineModel
import app.model2.SearchHistoryModel
import app.db.schema.Airline
import app.db.cache.AirlineItem
import app.chat.Histories
import app.chat.HistoryChat
import app.core.FilterPredicate
import com.gardarel.flightdetector.models.MapModel
import com.gardarel.flightdetector.models.upModel.AirlineScheduleBody
import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import com.gardarel.flightdetector.models.upModel.NearbyPlanesBody
import com.gardarel.flightdetector.models.upModel.RouteDurationBody
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class FlightViewModel(appRepository: AppRepository) : ViewModel() {

	@JvmField
	val repository = appRepository

	/** The flight the detail screen falls back to when it gets no fid argument. */
	var selectedFid: String = ""

	/** ICAO code of the flight the cockpit view last showed. */
	var currentAirlineIcao: String = ""

	/**
	 * The fourteen MapModel fields are passed by position, so their order must match
	 * NearbyPlanesBody's constructor. Swapping two fields of the same type would still compile but
	 * send the wrong filters.
	 */
	suspend fun fetchNearbyPlanes(model: MapModel) = run {
		val body = NearbyPlanesBody(
			model.aircraft,
			model.airport,
			model.zoom,
            model.route,
			model.bounds,
            model.diverted,
            model.ground,
            model.onAir,
			model.airline,
            model.country,
			model.durationFrom,
            model.durationTo,
			model.distanceFrom,
            model.distanceTo
		)
		repository.flymatApi.getFlights(body)
	}

	suspend fun saveRecord(alarm:AlarmTable) {
		performSuspending(repository.database.database, false, true, { repository.database.alarmAdapter.insert(it, alarm) })
	}

	suspend fun saveItem(item: FlightModel) {
		performSuspending(repository.database.database, false, true, { repository.database.flightAdapter.insert(it, item) })
	}

	/**
	 * The current time in milliseconds goes with the path, so two calls for the same path still
	 * send different bodies.
	 */
	suspend fun fetchFlightDetail(notificationPath: String) = run {
		val st=System.currentTimeMillis()
		Log.d("getFlightDetail", "getFlightDetail: $notificationPath")
		val body=AirlineScheduleBody(notificationPath,st)
		repository.flymatApi.getAirlineScheduleFlights(body)
	}

	suspend fun fetchFlightRoute(code: String) = run {
		val body = LiveFlightBody(code)
		repository.flymatApi.getFlightRoute(body)

	}

	suspend fun searchAirports(codA1: String, codA2: String, date: String, day: String) = run {
		val body = RouteDurationBody(
			codA1,
			codA2,
			date,
			day
		)
		repository.flymatApi.getAirportsSearchFlights(body)

	}

	/**
	 * Uses the same FlightQuery type as isSaved and removeItem, but with the call sign first and
	 * the flight number second. Only the last argument differs, and this cast to Int must match
	 * what that query returns or it throws ClassCastException.
	 */
	fun getCount(flightNumber:Int,callSign:String): Int {
		val callable=FlightQuery(callSign,flightNumber,1)
        return performBlocking(repository.database.database, true, false, callable) as Int
	}

	/**
	 * Blocks the calling thread until Room returns the list. loadAirlines reuses this method.
	 */
	fun getAllCities(): List<Airline> {
		val callable=ListQuery(4)
		return performBlocking(repository.cityDao.database, true, false, callable) as List<Airline>
	}

	fun getAllRecords(): List<AirlineItem> {
		val callable=ListQuery(5)
		return performBlocking(repository.cacheDao.database, true, false, callable) as List<AirlineItem>
	}

	fun hasItem(name:String): Boolean {
		val callable=FilterPredicate(name,8)
		return performBlocking(repository.database.database, true, false, callable) as Boolean
	}

	fun isSaved(callsign: Int, id: String): Boolean {
		val callable=FlightQuery(id,callsign,0)
		return performBlocking(repository.database.database, true, false, callable) as Boolean
	}

	/**
	 * Unlike the blocking lookups above, this is a write run in a transaction, and it suspends
	 * instead of blocking.
	 */
	suspend fun removeItem(id:String, flag:Int) {
		val callable= FlightQuery(id,flag,2)
		performSuspending(repository.database.database, false, true, callable)
	}
	var lastQuery: String = ""

	/**
	 * Callers cannot await this insert. The FilterPredicate overload below writes the same way.
	 */
	fun updateItem(item: FlightModel) {
		viewModelScope.launch(Dispatchers.IO){
			saveItem(item)
		}
	}

	fun updateItem(itemId:String) {
		viewModelScope.launch(Dispatchers.IO){
			val callable=FilterPredicate(itemId,9)
			performSuspending(repository.database.database, false, true, callable)
		}
	}

	/**
	 * Room's createFlow re-runs the query whenever the histories table is invalidated, so
	 * collectors get a fresh list after each change to that table.
	 */
	fun observeHistories(): Flow<List<Histories>> {
		return createFlow(
			repository.database.database,
			false,
			arrayOf("histories"),
			ListQuery(11)
		) as Flow<List<Histories>>
	}

	/**
	 * Built on first access, then shared by every later reader.
	 */
	val oldFlightsData: Flow<List<Histories>> by lazy { observeHistories() }

	fun loadAirlines(): List<Airline> = getAllCities()

	suspend fun insert(entry: SearchHistoryModel) {
		performSuspending(repository.database.database, false, true, { repository.database.searchHistoryAdapter.insert(it, entry) })
	}

	suspend fun isAirlineSaved(code: String): Boolean =
		performSuspending(repository.database.database, true, false, FilterPredicate(code, 7)) as Boolean

	suspend fun saveAirline(airline: AirlineModel) {
		performSuspending(repository.database.database, false, true, { repository.database.airlineAdapter.insert(it, airline) })
	}

	fun saveFlight(flight: HistoryChat) {
		viewModelScope.launch(Dispatchers.IO){
			performSuspending(repository.database.database, false, true, { repository.database.historyChatAdapter.insert(it, flight) })
		}
	}

	/**
	 * Unlike saveFlight, this returns the launched Job, so a caller can join it or cancel it.
	 */
	fun saveHistory(history: Histories) =
		viewModelScope.launch(Dispatchers.IO){
			performSuspending(repository.database.database, false, true, { repository.database.historiesAdapter.insert(it, history) })
		}

	fun setFirstReceiverMessage(newFirstReceiverMessage:String,id: String) {
		viewModelScope.launch(Dispatchers.IO) {
			// The lambda receives the connection Room opens for the transaction and passes it on
			// with the new message and id.
			val call={ c: SQLiteConnection -> repository.database.setFirstReceiverMessage(c, newFirstReceiverMessage, id) }
			performSuspending(repository.database.database, false, true, call)
		}
	}
	// The lookup is awaited off the main thread; the input code is returned when nothing matches.
	suspend fun resolveCity(code: String):String{
		// With two matches, the first item's name is returned. This reads the cache database,
		// whereas resolveCode reads the city database.
		val p=FilterPredicate(code,3)
		// An empty result leaves the input code.
		return (performSuspending(repository.cacheDao.database, true, false, p) as List<AirlineItem>).firstOrNull()?.name ?: code
	}
	// The lookup is awaited off the main thread; the input code is returned when nothing matches.
	suspend fun resolveCode(code: String):String{
		val p=FilterPredicate(code,2)
		// A null code on the first match also falls back to the input. A non-null code is turned
		// into text with toString.
		return (performSuspending(repository.cityDao.database, true, false, p) as List<Airline>).firstOrNull()?.code?.toString() ?: code
	}
}
