/*
 * Holds two shared option keys: a decode format with default r2.a.c, and DISABLE_ANIMATION
 * defaulting to false, which StreamGifDecoder reads.
 */
package app.gif;

public abstract class GifOptions
{
    public static final r2.h_2 DECODE_FORMAT =
            r2.h_2.a(r2.a.c, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    public static final r2.h_2 DISABLE_ANIMATION =
            r2.h_2.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

}
