/*
 * Pairs a text label with separate basic and plus icon integers.
 */
package com.gardarel.flightdetector.models

data class PremiumModel(
    val text: String = "",
    val basicIcon: Int,
    val plusIcon: Int,
)
