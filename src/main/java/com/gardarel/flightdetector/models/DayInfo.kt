/*
 * One calendar cell, with a flag for whether it falls in the current month.
 */
package com.gardarel.flightdetector.models

data class DayInfo(
    val dayNumber: Int,
    val month: Int,
    val year: Int,
    val isCurrentMonth: Boolean
)
