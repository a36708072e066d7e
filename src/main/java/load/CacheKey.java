/*
 * Holds one shared UTF-8 Charset constant for encoding cache keys; it cannot be instantiated.
 */
package load;

import java.nio.charset.Charset;

/** The charset cache keys are written in. */
public final class CacheKey {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private CacheKey() {
    }
}
