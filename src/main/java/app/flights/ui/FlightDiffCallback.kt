/*
 * One ItemCallback over Any that serves several lists, with the type choosing which model class
 * both items are cast to. Types 0, 1, 2, 4, 5 and every other value use whole-object equality for
 * both checks. In those cases a changed item counts as a different item, so it is animated as a
 * removal and an insertion. Only type 3 separates identity from content.
 */
package app.flights.ui

import androidx.recyclerview.widget.DiffUtil
import com.gardarel.flightdetector.models.LanguagesModel
import com.gardarel.flightdetector.models.flight.FlightDetail
import app.db.cache.AirlineItem
import app.chat.Histories
import app.model2.FlightModel

// The type selects which kind of list item is being compared.
class FlightDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * A type that does not match the list's element class throws ClassCastException during the
     * background diff.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any)  =
        when(type){
            0 -> (oldItem as FlightDetail) == (newItem as FlightDetail)
            1 -> (oldItem as FlightDetail) == (newItem as FlightDetail)
            2 -> (oldItem as AirlineItem) == (newItem as AirlineItem)
            // Histories are matched by id. An edited entry with the same id is therefore kept in
            // place and rebound, because areContentsTheSame then reports the change.
            3 -> (oldItem as Histories).id == (newItem as Histories).id
            4 -> (oldItem as LanguagesModel) == (newItem as LanguagesModel)
            5 -> (oldItem as AirlineItem) == (newItem as AirlineItem)
            else -> (oldItem as FlightModel) == (newItem as FlightModel)
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any, ) =
        when(type) {
            0 -> (oldItem as FlightDetail) == (newItem as FlightDetail)
            1 -> (oldItem as FlightDetail) == (newItem as FlightDetail)
            2 -> (oldItem as AirlineItem) == (newItem as AirlineItem)
            3 -> (oldItem as Histories) == (newItem as Histories)
            4 -> (oldItem as LanguagesModel) == (newItem as LanguagesModel)
            5 -> (oldItem as AirlineItem) == (newItem as AirlineItem)
            else -> (oldItem as FlightModel) == (newItem as FlightModel)
        }

}
