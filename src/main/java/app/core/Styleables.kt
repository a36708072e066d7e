/*
 * Attribute arrays for obtainStyledAttributes; each holds only android:name, so index 0 of the
 * result reads that attribute.
 */
package app.core

/** The attributes app.core's destinations read from their XML: android:name. */
object Styleables {
    @JvmField
    val customAttrView = intArrayOf(android.R.attr.name)
    @JvmField
    val typedLabelView = intArrayOf(android.R.attr.name)
}
