/*
 * Bitmap transformation contract: subclasses feed their identity into a MessageDigest for cache
 * keys and transform a bitmap to a requested output size.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import pool.BitmapPool;

/** A bitmap transformation: its cache key and the transform itself. */
public abstract class CityAdapter {
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
