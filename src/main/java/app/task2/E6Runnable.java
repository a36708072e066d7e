/*
 * Defers a call on an E6_2 until run, sending mode 0 to E6_2.b and every other mode value to
 * E6_2.a.
 */
package app.task2;

import com.inmobi.media.E6_2;

public final class E6Runnable implements Runnable {

    public final int mode;
    public final E6_2 target;

    public E6Runnable(E6_2 target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                E6_2.b(this.target);
                return;
            default:
                E6_2.a(this.target);
                return;
        }
    }
}
