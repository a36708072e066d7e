/*
 * Defers work on one S0_2: modes 0 and 1 hand it to K0_2.a and K0_2.b, and any other mode calls
 * S0_2.e on it directly.
 */
package app.task2;

import com.inmobi.media.K0_2;
import com.inmobi.media.S0_2;

public final class S0Runnable implements Runnable {

    public final int mode;
    public final S0_2 target;

    public S0Runnable(S0_2 target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                K0_2.a(this.target);
                return;
            case 1:
                K0_2.b(this.target);
                return;
            default:
                S0_2.e(this.target);
                return;
        }
    }
}
