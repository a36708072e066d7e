/*
 * Defers one of three static calls on a single we target: mode 0 calls we.c, mode 1 calls we.a,
 * and any other mode calls we.b.
 */
package app.task2;

import com.inmobi.media.we;

public final class WeSingleRunnable implements Runnable {

    public final int mode;
    public final we target;

    public WeSingleRunnable(we target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                we.c(this.target);
                return;
            case 1:
                we.a(this.target);
                return;
            default:
                we.b(this.target);
                return;
        }
    }
}
