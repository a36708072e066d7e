/*
 * Pairs a we instance with a Map and, when run, passes both to we.b for mode 0 or to we.a for any
 * other mode. The map is held by reference, so changes made to it before run are seen by the call.
 */
package app.task2;

import com.inmobi.media.we;

import java.util.Map;

public final class WeMapRunnable implements Runnable {

    public final int mode;
    public final we target;
    public final Map map;

    public WeMapRunnable(we target, Map map, int mode) {
        this.mode = mode;
        this.target = target;
        this.map = map;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                we.b(this.target, this.map);
                return;
            default:
                we.a(this.target, this.map);
                return;
        }
    }
}
