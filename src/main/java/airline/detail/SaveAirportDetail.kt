/*
 * Stores an airport in the local database unless a record with the same ICAO code already exists,
 * then calls showAirportError on the main thread. When the record exists, the function returns
 * early and showAirportError is never called.
 */
package airline.detail

import com.gardarel.flightdetector.models.airport.AirportDetail
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import app.model2.AirportModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AirportDetailFragment.saveAirportDetail(airport: AirportDetail) {
    val isDetailExists = viewModel.repository.database.isAirportExist(airport.icao)
    if (isDetailExists)
        return

        val airportModel = AirportModel(
            icaoCode = airport.icao, iataCode = airport.iata, name = airport.name, country = airport.country, countryCode = airport.country_code,
            latitude = airport.latitude.toString(), longitude = airport.longitude.toString(),
        )
        viewModel.repository.database.insertAirport(airportModel)

    withContext(Dispatchers.Main) {
      showAirportError(airport)
    }
}
