package com.gardarel.flightdetector.models.advance

import androidx.annotation.Keep

// Nested registration data types, each a small immutable value with three string fields.
@Keep
class AdvanceSearchModel {

    @Keep
    class Registration {
        @Keep
        data class Ph(
            val ph: String,
            val phu: String,
            val th: String
        )

        /**
         * Equality and hashing come from all three fields, because this is a data class.
         */
        @Keep
        data class StatusLabel(
            val bg: String,
            val label: String,
            val text: String
        )
    }

}
