/*
 * Holds only a WeakReference and hands it to D8_2.b for mode 0 or to D8_2.a otherwise, so this
 * task does not keep the referent alive while it waits in a queue.
 */
package app.task2;

import com.inmobi.media.D8_2;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {

    public final int mode;
    public final WeakReference ref;

    public WeakRefRunnable(int mode, WeakReference ref) {
        this.mode = mode;
        this.ref = ref;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                D8_2.b(this.ref);
                return;
            default:
                D8_2.a(this.ref);
                return;
        }
    }
}
