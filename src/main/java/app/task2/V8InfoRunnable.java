/*
 * Carries a V8_2 and an AdMetaInfo to a later run, which passes them to V8_2.x for mode 0 and to
 * V8_2.C for any other mode.
 */
package app.task2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.V8_2;

public final class V8InfoRunnable implements Runnable {

    public final int mode;
    public final V8_2 target;
    public final AdMetaInfo info;

    public V8InfoRunnable(V8_2 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                V8_2.x(this.target, this.info);
                return;
            default:
                V8_2.C(this.target, this.info);
                return;
        }
    }
}
