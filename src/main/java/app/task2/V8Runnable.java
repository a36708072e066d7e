/*
 * Defers one of three static V8_2 calls on one target: mode 0 runs V8_2.z, mode 1 runs V8_2.y, and
 * every other value runs V8_2.A.
 */
package app.task2;

import com.inmobi.media.V8_2;

public final class V8Runnable implements Runnable {

    public final int mode;
    public final V8_2 target;

    public V8Runnable(V8_2 target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                V8_2.z(this.target);
                return;
            case 1:
                V8_2.y(this.target);
                return;
            default:
                V8_2.A(this.target);
                return;
        }
    }
}
