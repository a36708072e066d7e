/*
 * Holds three flags that decide whether surfaces must be force closed, and closes a list of
 * surfaces when any flag is set.
 */
package app.callback;

import camera.ClosableSurface;

import util.CoroutineUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class SurfaceCloseState {

    public boolean aborted, forced, stopped;

    public SurfaceCloseState(boolean aborted, boolean forced, boolean stopped) {
        this.aborted = aborted;
        this.forced = forced;
        this.stopped = stopped;
    }

    /**
     * True only when aborted is set together with forced or stopped; for example, forced alone
     * gives false.
     */
    public boolean requiresForceClose() {
        return (stopped || forced) && aborted;
    }

    public void closeSurfaces(ArrayList surfaces) {
        if (this.aborted || this.forced || this.stopped) {
            // A null list is skipped without logging, while an empty list still logs.
            if (surfaces != null) {
                Iterator it = surfaces.iterator();
                while (it.hasNext()) {
                    ((ClosableSurface) it.next()).close();
                }
                CoroutineUtils.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }

    /**
     * Leaves all three flags false, so closeSurfaces does nothing.
     */
    public SurfaceCloseState() {}
}
