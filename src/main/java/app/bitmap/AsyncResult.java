/*
 * Static bitmap helpers; fitCenter passes the pool, bitmap and target size straight to Glide's
 * TransformationUtils.fitCenter.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import pool.BitmapPool;

/** Bitmap scaling helpers. */
public final class AsyncResult {
    /**
     * Private constructor, since the class holds only static methods.
     */
    private AsyncResult() {
    }

    /** Scales the bitmap to fit inside the size, keeping its aspect ratio. */
    public static Bitmap fitCenter(BitmapPool pool, Bitmap bitmap, int width, int height) {
        return TransformationUtils.fitCenter(pool, bitmap, width, height);
    }
}
