/*
 * One selectable language, with display name, code and flag icon value.
 */
package com.gardarel.flightdetector.models

data class LanguagesModel(
    val name: String,
    val code: String,
    val flag: Int
)
