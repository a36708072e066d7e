/*
 * Feeds a calendar grid: days holds every cell to draw, and selectedDays holds the cells drawn as
 * selected. getView builds a cell view for a position. Only current-month days get their number, a
 * click listener and the selected or plain styling; other cells only get white text.
 */
package app.flights.ui

import com.gardarel.flightdetector.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.flight.coroutines.DispatchingClickListener
import com.gardarel.flightdetector.models.DayInfo
import androidx.core.content.ContextCompat

class CalendarDayAdapter(val context: Context) : BaseAdapter() {

    /**
     * Membership is tested with contains, so a match depends on how DayInfo defines equality.
     */
    val selectedDays = arrayListOf<DayInfo>()

    val days = arrayListOf<DayInfo>()
    /** The shown days under the name the calendar renderers write. */
    val items get() = days

    override fun getCount(): Int {
        return days.size
    }

    override fun getItem(position: Int): Any {
        return days[position]
    }

    /**
     * Ids are positions, so an id does not follow a day if the list changes order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val day = days[position]
        val context = context
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_calendar_day, null)
        val dateText = view.findViewById<TextView>(R.id.dayText)
        if (day.isCurrentMonth) {
            dateText.setTextColor(ContextCompat.getColor(context,R.color.search_calendar_text))
            dateText.text = day.dayNumber.toString()
            view.setOnClickListener(DispatchingClickListener(18, this, day))
            // Selected days get the highlight drawable and white text; other days get the calendar
            // text color and no background.
            if (selectedDays.contains(day)) {
                view.background = ContextCompat.getDrawable(context,R.drawable.bg_search_day_selected)
                dateText.setTextColor(Color.WHITE)
            } else {
                dateText.setTextColor(ContextCompat.getColor(context,R.color.search_calendar_text))
                view.background = null
            }
        } else {
            // Days outside the current month keep the layout's default text, get white text and
            // get no click listener.
            dateText.setTextColor(Color.WHITE)
        }
        return view
    }

}

/** The calendar grid adapter under the name the search screens use. */
typealias DateAdapter = CalendarDayAdapter
