/*
 * Pairs an icon value with two text lines for one benefit entry.
 */
package com.gardarel.flightdetector.models

data class BenefitsModel(
    val icon: Int,
    val text1: String,
    val text2: String
)
