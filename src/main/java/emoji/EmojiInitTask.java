/*
 * Holds one untyped source object, fixed at construction.
 */
package emoji;

/** Emoji initialisation for a source (context). */
public final class EmojiInitTask {
    public final Object source;

    public EmojiInitTask(Object source) {
        this.source = source;
    }
}
