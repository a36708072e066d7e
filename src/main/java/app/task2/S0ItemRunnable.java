/*
 * Pairs an S0_2 with an ec item and, when run, passes both to S0_2.c for mode 0 or to S0_2.b for
 * every other mode.
 */
package app.task2;

import com.inmobi.media.S0_2;
import com.inmobi.media.ec;

public final class S0ItemRunnable implements Runnable {

    public final int mode;
    public final S0_2 target;
    public final ec item;

    public S0ItemRunnable(S0_2 target, ec item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                S0_2.c(this.target, this.item);
                return;
            default:
                S0_2.b(this.target, this.item);
                return;
        }
    }
}
