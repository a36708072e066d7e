// Own small type under the R8 name GifOptions uses: c = Glide's default decode format.
package r2;

import com.bumptech.glide.load.DecodeFormat;

public final class a {
    /**
     * Typed as Object, so readers must cast it back to DecodeFormat.
     */
    public static final Object c = DecodeFormat.DEFAULT;

    private a() {
    }
}
