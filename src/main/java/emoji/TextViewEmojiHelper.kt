package emoji

import android.widget.TextView

/** Emoji handling of a text view. */
class TextViewEmojiHelper(@JvmField val view: TextView)
