/*
 * Implements MetadataLoader by failing at once. load always calls onFailed with an
 * IllegalStateException, which also shuts down that callback's executor.
 */
package emoji;

import java.util.concurrent.Executor;

/** Loads emoji metadata from a downloadable font; no font provider answers here. */
public final class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(LoadCallback callback) {
        callback.onFailed(new IllegalStateException("No font provider"));
    }
}
