package pool;

/** A pool of reusable bitmaps (Glide's bitmap pool). */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
