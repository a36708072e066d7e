/*
 * Handles an animator's cancellation according to a mode fixed at construction: mode 1 ends the
 * animation, and every other mode keeps the adapter's default handling.
 */
package app.press;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCancelListener extends AnimatorListenerAdapter {
    public final int mode;

    public AnimatorCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            default:
                super.onAnimationCancel(animation);
                break;
            case 1:
                animation.end();
                break;
        }
    }
}
