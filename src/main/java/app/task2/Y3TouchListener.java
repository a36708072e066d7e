/*
 * Routes a view's touch events to one of four static Y3_2 handlers chosen by mode: 0 to a, 1 to d,
 * 2 to b, and any other value to c. The handler's boolean is returned as is, and under
 * View.OnTouchListener true marks the event as consumed.
 */
package app.task2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Y3_2;

public final class Y3TouchListener implements View.OnTouchListener {

    public final int mode;
    public final Y3_2 target;

    public Y3TouchListener(Y3_2 target, int mode) {
        this.mode = mode;
        this.target = target;
	}

	public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                return Y3_2.a(this.target, view, event);
            case 1:
                return Y3_2.d(this.target, view, event);
            case 2:
                return Y3_2.b(this.target, view, event);
            default:
                return Y3_2.c(this.target, view, event);
        }
    }
}
