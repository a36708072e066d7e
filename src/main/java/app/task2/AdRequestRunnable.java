/*
 * Captures a placement type string, a flag, a z5_2 and a Z1_2 so a later run can forward all four,
 * unchanged and in the same order, to one of two static x2_2 methods picked by mode.
 */
package app.task2;

import com.inmobi.media.Z1_2;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

public final class AdRequestRunnable implements Runnable {

    public final int mode;
    public final String value;
    public final boolean flag;
    public final z5_2 config;
    public final Z1_2 callback;

    public AdRequestRunnable(String placementType, boolean flag, z5_2 z5Event, Z1_2 adResponseHandler, int mode) {
        this.mode = mode;
        this.value = placementType;
        this.flag = flag;
        this.config = z5Event;
        this.callback = adResponseHandler;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                x2_2.a(this.value, this.flag, this.config, this.callback);
                return;
            // Only mode 0 reaches x2_2.a; every other value, negative ones included, calls x2_2.b
            // with the same arguments.
            default:
                x2_2.b(this.value, this.flag, this.config, this.callback);
                return;
        }
    }
}
