/*
 * Holds an R1_2 and an ad's AdMetaInfo so that a later run passes both to R1_2.y when mode is 0,
 * or to R1_2.z for any other mode.
 */
package app.task2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R1_2;

public final class R1InfoRunnable implements Runnable {

    public final int mode;
    public final R1_2 target;
    public final AdMetaInfo info;

    public R1InfoRunnable(R1_2 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                R1_2.y(this.target, this.info);
                return;
            default:
                R1_2.z(this.target, this.info);
                return;
        }
    }
}
