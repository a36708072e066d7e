/*
 * Turns raw touch events into ButtonScaler animations: a press shrinks the view over 50 ms, and
 * lifting, cancelling or dragging outside the pressed area restores it over 125 ms. It returns
 * false, so the view still handles each event itself and its click listener still fires.
 */
package app.press;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class PressScaleTouchListener implements View.OnTouchListener {

    public final ButtonScaler effect;

    public boolean hasMoved;
    public Rect bounds;

    public PressScaleTouchListener(ButtonScaler effect) {
        this.effect = effect;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (v.isClickable()) {
            int action = e.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                hasMoved = false;
                // Layout edges in parent coordinates; these are not changed by the scale that the
                // press is about to apply.
                bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                ButtonScaler.animateScale(effect, v, effect.pressedScale, 2.0F, 50, effect.pressInterpolator);

            } else if (action == MotionEvent.ACTION_MOVE) {
                // Release once the pointer leaves the bounds captured on press.
                if (bounds != null && !hasMoved) {
                    // Event coordinates are relative to the view, so adding its left and top puts
                    // them in the same parent coordinates as bounds; e.g. left 100, width 200,
                    // touch x 250 gives 350, outside the right edge 300.
                    if (!bounds.contains(v.getLeft() + (int) e.getX(), v.getTop() + (int) e.getY())) {
                        // Set so that further moves in the same gesture do not restart the release
                        // animation.
                        hasMoved = true;
                        ButtonScaler.animateScale(effect, v, effect.restScale, 0.0F, 125, effect.releaseInterpolator);
                    }
                }

            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                // Runs even if a move already released the view, starting another animation toward
                // the same rest scale.
                ButtonScaler.animateScale(effect, v, effect.restScale, 0.0F, 125, effect.releaseInterpolator);
            }
        }
        return false;
    }
}
