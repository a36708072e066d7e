/*
 * Defers one of five static M1_2 operations on a single target until run. Mode 0 maps to c, 1 to
 * g, 2 to d, 3 to f, and every other value to e.
 */
package app.task2;

import com.inmobi.media.M1_2;

public final class M1Runnable implements Runnable {

    public final int mode;
    public final M1_2 target;

    public M1Runnable(M1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                M1_2.c(this.target);
                return;
            case 1:
                M1_2.g(this.target);
                return;
            case 2:
                M1_2.d(this.target);
                return;
            case 3:
                M1_2.f(this.target);
                return;
            // Negative modes and any value above 3 take this branch.
            default:
                M1_2.e(this.target);
                return;
        }
    }
}
