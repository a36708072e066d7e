// Own small type under the R8 name several library roles use (call callback, list pool, request option builder); no app code builds it.
package com.google.android.material.datepicker

/** A target and a kind; the size form is a pool of at most [size] lists. */
class h_2(@JvmField val target: Any?, @JvmField val kind: Int) {
    /**
     * Zero for instances made by the two-argument constructor; only the one-argument constructor
     * sets it.
     */
    @JvmField
    var size = 0

    /**
     * Leaves target null and kind 0.
     */
    constructor(size: Int) : this(null, 0) {
        this.size = size
    }
}
