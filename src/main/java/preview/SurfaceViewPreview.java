/*
 * Creates its SurfaceRequestCallback in the constructor and passes itself in, so the callback can
 * reach this preview's SurfaceView.
 */
package preview;

import android.view.SurfaceView;

/** A surface-view preview and its surface callback. */
public final class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback surfaceCallback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceRequestCallback(this);
    }
}
