/*
 * Drives frame-by-frame playback of an animated GIF: loadNextFrame advances the decoder's frame
 * index and requests that frame's bitmap through a Glide request builder, and onFrameReady takes
 * the finished GifFrame, makes it current, refreshes every registered GifDrawable and chains the
 * next load. The loading flag keeps one request in flight, started decides whether frames are
 * shown or parked in pendingFrame, and replaced frames are posted to the main-looper handler as
 * message 2.
 */
package app.gif;

import N2.o_2;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.l;

import java.util.ArrayList;

import r2.m_2;

public final class GifFrameLoader
{
    /**
     * When true, onFrameReady posts an arriving frame to the handler instead of showing it.
     */
    public boolean cleared;
    public Bitmap firstFrame;
    /**
     * True while one frame request is in flight; loadNextFrame does nothing until onFrameReady
     * resets it.
     */
    public boolean loading;
    public boolean started;
    public final ArrayList callbacks;
    public com.bumptech.glide.j_2 requestBuilder;
    public GifFrame currentFrame;
    public GifFrame nextFrame;
    /**
     * A frame that arrived while not started; the next loadNextFrame shows it before decoding
     * anything new.
     */
    public GifFrame pendingFrame;
    public final l requestManager;
    public final u2.a bitmapPool;
    public final Handler handler;
    public final q2.d_2 decoder;
    public int byteSize;
    public int height;
    public int width;

    /**
     * Two request managers come from the same base context: one is stored, the other builds the
     * Bitmap request sized to width by height; setFirstFrame then adds the transformation to that
     * request.
     */
    public GifFrameLoader(com.bumptech.glide.b_2 glide, q2.d_2 gifDecoder, int width, int height,
            Bitmap firstFrame)
    {
        z2.d_2 transformation = z2.d_2.b;
        u2.a bitmapPool = glide.a_4;
        t2.j_2 diskCacheStrategy = t2.j_2.b;
        ContextWrapper context = glide.c;
        l requestManager = com.bumptech.glide.b_2.c(context.getBaseContext());
        l loadedManager = com.bumptech.glide.b_2.c(context.getBaseContext());
        loadedManager.getClass();
        com.bumptech.glide.j_2 bitmapRequest =
                new com.bumptech.glide.j_2(loadedManager.a, loadedManager, Bitmap.class,
                        loadedManager.b).a(l.k);
        J2.e_2 strategyOptions = (J2.e_2) new J2.e_2().e(diskCacheStrategy);
        J2.e_2 frameOptions = (J2.e_2) strategyOptions.u();
        frameOptions = (J2.e_2) frameOptions.q();
        com.bumptech.glide.j_2 sizedRequest = bitmapRequest.a(frameOptions.j(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = requestManager;
        // Messages are handled on the main looper through NativeAdCallback, so posts from any
        // thread are processed there.
        Handler handler = new Handler(Looper.getMainLooper(), new NativeAdCallback(this, 0));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = sizedRequest;
        this.decoder = gifDecoder;
        setFirstFrame(transformation, firstFrame);
    }

    public final void loadNextFrame()
    {
        if (this.started && !this.loading) {

            GifFrame temp = this.pendingFrame;
            if (temp != null) {
                this.pendingFrame = null;
                onFrameReady(temp);

            } else {
                this.loading = true;
                q2.d_2 gifDecoder = this.decoder;
                q2.b_2 gifHeader = gifDecoder.l;
                int frameIndex = gifDecoder.k;
                // Target time is the frame value plus uptime: with 5 frames, index 2 whose i is
                // 100 and uptime 5000 give 5100; an empty header or negative index gives the
                // uptime alone, an out-of-range index subtracts 1.
                long delay = (long) ((gifHeader.c <= 0 || frameIndex < 0) ? 0 :
                        (frameIndex >= 0 && frameIndex < gifHeader.c) ? ((q2.a) gifHeader.e.get(
                                frameIndex)).i : -1) +
                        SystemClock.uptimeMillis();

                frameIndex = gifDecoder.k;
                q2.b_2 header = gifDecoder.l;
                // Wraps around: with 5 frames, index 4 advances to 0 and index 2 to 3.
                frameIndex = gifDecoder.k = (frameIndex + 1) % header.c;

                GifFrame gifFrame = new GifFrame(this.handler, frameIndex, delay);
                this.nextFrame = gifFrame;
                com.bumptech.glide.j_2 requestBuilder = this.requestBuilder;
                // Each request carries a fresh Math.random() value in its options, so consecutive
                // frame requests never share identical options.
                M2.d_2 signature = new M2.d_2(Math.random());
                J2.e_2 signatureOptions = (J2.e_2) new J2.e_2().p(signature);
                requestBuilder = requestBuilder.a(signatureOptions);
                requestBuilder = requestBuilder.C(gifDecoder);
                // The GifFrame built above, holding the handler, new index and target time, is
                // passed along with the request.
                requestBuilder.A(gifFrame, requestBuilder);
            }
        }
    }

    public final void onFrameReady(GifFrame gifFrame)
    {
        // Reset before any branch so a later loadNextFrame can start a new request.
        this.loading = false;
        boolean hasCallbacks = this.cleared;
        Handler handler = this.handler;
        if (hasCallbacks) {
            handler.obtainMessage(2, gifFrame).sendToTarget();

        } else if (!this.started) {
            this.pendingFrame = gifFrame;

        } else {
            // A frame without a resource is not shown, but loading still continues below.
            if (gifFrame.resource != null) {
                Bitmap previousFirstFrame = this.firstFrame;
                if (previousFirstFrame != null) {
                    // The initial bitmap goes to the bitmap pool once a decoded frame replaces it.
                    this.bitmapPool.b(previousFirstFrame);
                    this.firstFrame = null;
                }
                GifFrame previousFrame = this.currentFrame;
                this.currentFrame = gifFrame;
                ArrayList drawables = this.callbacks;
                // Walked from the end, so a callback that removes itself during the pass does not
                // shift entries still to be visited.
                for (int i = drawables.size() - 1; i >= 0; i--) {
                    GifDrawable callback = (GifDrawable) ((ViewModelFactory) drawables.get(i));

                    // Walk up to the outermost drawable callback.
                    Drawable.Callback cb = callback.getCallback();
                    while (cb instanceof Drawable) {
                        cb = ((Drawable) cb).getCallback();
                    }
                    // No outermost callback means the drawable is attached to nothing, so it stops
                    // and invalidates without counting loops.
                    if (cb == null) {
                        callback.stop();
                        callback.invalidateSelf();


                    } else {
                        callback.invalidateSelf();

                        GifFrameLoader frameLoader = (GifFrameLoader) callback.state.frameLoader;
                        int currentIndex = -1;
                        int totalFrames = frameLoader.decoder.l.c;
                        if (frameLoader.currentFrame != null) {
                            currentIndex = frameLoader.currentFrame.index;
                        }
                        // A loop is counted when the current frame is the last: with 10 frames,
                        // index 9 adds one; maxLoops 2 then stops playback on the second pass,
                        // while -1 never stops it.
                        if (currentIndex == totalFrames - 1) {
                            callback.loopCount++;
                        }
                        int maxLoops = callback.maxLoops;
                        if (maxLoops != -1 && callback.loopCount >= maxLoops) {
                            callback.stop();
                        }
                    }
                }
                if (previousFrame != null) {
                    // The replaced frame goes to the handler only after every callback has moved
                    // to the new one.
                    handler.obtainMessage(2, previousFrame).sendToTarget();
                }
            }
            loadNextFrame();
        }
    }

    public final void setFirstFrame(m_2 options, Bitmap bitmap)
    {
        // Both arguments go through the same check with message "Argument must not be null".
        N2.f_2.c(options, "Argument must not be null");
        N2.f_2.c(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder =
                this.requestBuilder.a(new J2.e_2().t(options, true));
        // Size fields are taken from the first-frame bitmap.
        this.byteSize = o_2.c(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

}
