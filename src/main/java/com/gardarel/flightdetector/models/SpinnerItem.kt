/*
 * Couples display text with one integer icon value per item.
 */
package com.gardarel.flightdetector.models

data class SpinnerItem(val text: String, val icon: Int)
