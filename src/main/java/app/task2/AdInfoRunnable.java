/*
 * Defers a call on an E1_2 with an ad's meta info until run. The mode fixed at construction picks
 * which of two static E1_2 methods gets both values.
 */
package app.task2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1_2;

public final class AdInfoRunnable implements Runnable {

    public final int mode;
    public final E1_2 target;
    public final AdMetaInfo info;

    public AdInfoRunnable(E1_2 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                E1_2.b(this.target, this.info);
                return;
            // Any mode other than 0, negative values included, ends up at E1_2.a.
            default:
                E1_2.a(this.target, this.info);
                return;
        }
    }
}
