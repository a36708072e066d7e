package preview;

import android.util.Size;
import android.view.Surface;

import surface.PreviewSurfaceRequest;
import tasks.TaskContinuation;

/** Matches surface requests to the view's surface: completes a request once a surface of its size exists. */
public final class SurfaceRequestCallback {
    public final SurfaceViewPreview owner;
    public PreviewSurfaceRequest surfaceRequest;
    public TaskContinuation completionListener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceProvided;
    public boolean detachPending;

    public SurfaceRequestCallback(SurfaceViewPreview owner) {
        this.owner = owner;
    }

    /** Drops a request that was not served yet. */
    public void clearPending() {
        if (surfaceRequest != null && !surfaceProvided) {
            surfaceRequest.willNotProvideSurface();
        }
        surfaceRequest = null;
    }

    /** Serves the request if the current surface has the target size. */
    public boolean tryToComplete() {
        Surface surface = owner.surfaceView.getHolder().getSurface();
        if (surfaceRequest == null || surfaceProvided || targetSize == null || !targetSize.equals(currentSize) || surface == null || !surface.isValid()) {
            return false;
        }
        surfaceProvided = true;
        surfaceRequest.provideSurface(surface);
        if (completionListener != null) {
            completionListener.onComplete(surfaceRequest);
        }
        return true;
    }
}
