package surface;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CompletableFuture;

/** A preview's request for a surface of [resolution]; cancellation completes when it is withdrawn. */
public final class PreviewSurfaceRequest {
    public final Size resolution;
    public final Cancellation cancellation = new Cancellation();
    public boolean declined;
    /** The surface given to this request, once one of its size exists. */
    public Surface surface;

    /** Completed when the request is cancelled. */
    public static final class Cancellation extends CompletableFuture<Object> {
        public boolean set(Object value) {
            return complete(value);
        }
    }

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface) {
        this.surface = surface;
    }

    public void willNotProvideSurface() {
        declined = true;
    }
}
