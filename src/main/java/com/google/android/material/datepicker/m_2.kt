// Own small type under the R8 name ClickDispatcher kind 6 uses (a date picker part no app code builds).
package com.google.android.material.datepicker

/** A picker part whose c() closes it. */
interface m_2 {
    /**
     * Takes nothing and returns nothing, so any state the close needs lives in the implementer.
     */
    fun c()
}
