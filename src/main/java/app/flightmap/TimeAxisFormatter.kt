package app.flightmap

import S3.c_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeAxisFormatter : c_2() {
    /**
     * The value is treated as epoch milliseconds and shown as local hour:minute.
     */
    override fun a(value: Float): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date(value.toLong()))
    }
}
