/*
 * Pairs an S0_2 with a WeakReference and forwards both to P0_2.a for mode 0, or to P0_2.b
 * otherwise.
 */
package app.task2;

import com.inmobi.media.P0_2;
import com.inmobi.media.S0_2;

import java.lang.ref.WeakReference;

public final class S0WeakRunnable implements Runnable {

    public final int mode;
    public final S0_2 target;
    /**
     * Stored as given and never dereferenced here, so its referent may already be cleared by the
     * time run executes.
     */
    public final WeakReference ref;

    public S0WeakRunnable(S0_2 target, WeakReference ref, int mode) {
        this.mode = mode;
        this.target = target;
        this.ref = ref;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                P0_2.a(this.target, this.ref);
                return;
            default:
                P0_2.b(this.target, this.ref);
                return;
        }
    }
}
