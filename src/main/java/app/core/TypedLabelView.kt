/*
 * Holds an optional label, taken from the first attribute of Styleables.typedLabelView on
 * inflation, and includes it in equals, hashCode and toString on top of the superclass values.
 */
package app.core

import Z0.M_2
import Z0.w_2

import android.content.Context
import android.util.AttributeSet

class TypedLabelView(stateHolder: M_2): w_2(stateHolder) {

    var label: String? = null

    override fun onInflate(context: Context, set: AttributeSet) {
        super.onInflate(context, set)
        val arr = context.resources.obtainAttributes(set, Styleables.typedLabelView)
        arr.getString(0)?.let {
            label = it
        }
        arr.recycle()
    }
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && other is TypedLabelView && super.equals(other) && label == other.label)
    override fun hashCode(): Int = (super.hashCode() * 31) + (label?.hashCode() ?: 0)
    override fun toString(): String = buildString {
        append(super.toString())
        append(" class=")
        // An unset label prints the literal text null, so it renders the same as a label whose
        // value is "null".
        if (label == null) append("null") else append(label)
    }
}
