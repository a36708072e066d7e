package spans

/** Marks the text range of one emoji. */
open class EmojiSpan
