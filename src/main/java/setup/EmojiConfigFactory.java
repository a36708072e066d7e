/*
 * Returns null for a null source. Any other source, whatever its value, gets a new config backed
 * by a fresh FontMetadataLoader.
 */
package setup;

import emoji.EmojiConfig;
import emoji.FontMetadataLoader;

/** Builds the emoji set-up for a source; null when no font provider exists. */
public final class EmojiConfigFactory {
    private EmojiConfigFactory() {
    }

    public static EmojiConfig create(Object source) {
        return source == null ? null : new EmojiConfig(new FontMetadataLoader());
    }
}
