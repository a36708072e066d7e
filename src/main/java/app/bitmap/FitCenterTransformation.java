/*
 * Delegates the bitmap transform to AsyncResult.fitCenter at the requested size and feeds a
 * constant byte identifier into the disk cache key digest.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import pool.BitmapPool;

public final class FitCenterTransformation extends CityAdapter {
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(load.CacheKey.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap b2, int outWidth, int outHeight) {
        return AsyncResult.fitCenter(pool, b2, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance equals every other and shares one constant hash, so any two act as the
        // same cache key.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
