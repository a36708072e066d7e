/*
 * Adds a nullable label, read from the first attribute of Styleables.customAttrView during
 * onInflate, and folds it into equals and hashCode on top of the superclass values. An absent
 * attribute keeps any earlier label, and the TypedArray is recycled afterwards.
 */
package app.core

import Z0.M_2
import Z0.e_2
import Z0.w_2

import android.content.Context
import android.util.AttributeSet

class CustomAttrView(stateHolder: M_2): w_2(stateHolder), e_2 {

    var label: String? = null

    override fun onInflate(context: Context, set: AttributeSet) {
        super.onInflate(context, set)
        val arr = context.resources.obtainAttributes(set, Styleables.customAttrView)
        arr.getString(0)?.let {
            label = it
        }
        arr.recycle()
    }
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && other is CustomAttrView && super.equals(other) && label == other.label)
    override fun hashCode(): Int = (super.hashCode() * 31) + (label?.hashCode() ?: 0)
}
