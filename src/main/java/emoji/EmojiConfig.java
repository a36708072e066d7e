/*
 * Holds one untyped loader object, fixed at construction.
 */
package emoji;

/** Emoji set-up: where metadata comes from. */
public final class EmojiConfig {
    public final Object loader;

    public EmojiConfig(Object loader) {
        this.loader = loader;
    }
}
