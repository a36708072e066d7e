/*
 * Static forwards to ContextCompat. @JvmStatic lets Java callers use them without going through
 * INSTANCE.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Colour and drawable lookups (ContextCompat) under the name the settings and onboarding code uses.
 */
object ContextColors {
    /**
     * The !! throws NullPointerException when ContextCompat finds no list for the id. getDrawable
     * below passes null through instead.
     */
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList = ContextCompat.getColorStateList(context, id)!!

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
