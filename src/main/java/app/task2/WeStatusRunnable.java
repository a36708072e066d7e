/*
 * Carries a we target and an InMobiAdRequestStatus to a later run, which forwards them to we.a for
 * mode 0 and to we.b for every other mode.
 */
package app.task2;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.we;

public final class WeStatusRunnable implements Runnable {

    public final int mode;
    public final we target;
    public final InMobiAdRequestStatus status;

    public WeStatusRunnable(we target, InMobiAdRequestStatus status, int mode) {
        this.mode = mode;
        this.target = target;
        this.status = status;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                // we.a also has overloads that take a Map or other types; the declared type of
                // status is what selects this one.
                we.a(this.target, this.status);
                return;
            default:
                we.b(this.target, this.status);
                return;
        }
    }
}
