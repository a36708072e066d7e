/*
 * Defers one of three static T7_2 calls on a single target: mode 0 runs T7_2.b, mode 1 runs
 * T7_2.a, and all other values run T7_2.d.
 */
package app.task2;

import com.inmobi.media.T7_2;

public final class T7Runnable implements Runnable {

    public final int mode;
    public final T7_2 target;

    public T7Runnable(T7_2 target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                T7_2.b(this.target);
                return;
            case 1:
                T7_2.a(this.target);
                return;
            default:
                T7_2.d(this.target);
                return;
        }
    }
}
