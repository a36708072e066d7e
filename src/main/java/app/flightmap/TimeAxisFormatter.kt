/*
 * Labels chart axis values, read as epoch milliseconds, as 24-hour HH:mm in the default time zone.
 */
package app.flightmap

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date(value.toLong()))
    }
}
