/*
 * Extension members on CardView's public API: rectangles built fresh on every read, one filled
 * from the current content padding, and a padding setter.
 */
package app.misc

import android.graphics.Rect
import androidx.cardview.widget.CardView

// Decompiled (R8) CardView member names AppDispatcher's shadow-padding role uses, on CardView's public API.

/** d = shadow bounds (not kept outside the view), c = content padding. */
val CardView.d: Rect get() = Rect()
val CardView.c: Rect get() = Rect(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)

/** a(card, l, t, r, b) = apply the total padding: content padding is what CardView lets callers set. */
fun CardView.a(card: CardView, left: Int, top: Int, right: Int, bottom: Int) {
    // Acts on the card argument, not on the receiver.
    card.setContentPadding(left, top, right, bottom)
}
