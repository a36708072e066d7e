/*
 * Gives a view a press effect: it shrinks to pressedScale while touched and returns to the scale
 * it had when attached. attach builds the scaler and installs a PressScaleTouchListener, which
 * calls animateScale on press and release. animateScale cancels whatever scale animation is
 * running, starts a new paired scaleX/scaleY animation and stores it in animatorSet so the next
 * call can cancel it. The view is held only weakly, so a scaler does not keep its view alive.
 */
package app.press;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

public final class ButtonScaler {
    /**
     * Every scaler shares this one interpolator instance, and press and release both use it.
     */
    public static final AccelerateDecelerateInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public AnimatorSet animatorSet;
    public final WeakReference viewRef;
    public float pressedScale = 0.97F;
    public final AccelerateDecelerateInterpolator pressInterpolator = INTERPOLATOR;
    public final AccelerateDecelerateInterpolator releaseInterpolator = pressInterpolator;
    /**
     * The view's scaleX at construction; release animations return here, so a view that was
     * already scaled when attached keeps that scale at rest.
     */
    public final float restScale;

    public ButtonScaler(View view) {
        // The view is made clickable at once because the touch listener ignores views that are not
        // clickable.
        viewRef = new WeakReference<>(view);
        ((View) viewRef.get()).setClickable(true);
        restScale = view.getScaleX();
    }

    public static void animateScale(ButtonScaler effect, View view, float scale, float factor, long duration, AccelerateDecelerateInterpolator interpolator) {
        // Cancelling both the view's property animator and the previous set first keeps two
        // animations from driving the same scale properties at once.
        view.animate().cancel();
        AnimatorSet animatorSet = effect.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale);
        scaleXAnimator.setInterpolator(interpolator);
        scaleXAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);
        scaleYAnimator.setDuration(duration);
        effect.animatorSet = new AnimatorSet();
        effect.animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        scaleXAnimator.addListener(new AnimatorCancelListener(0));
        // Only the X animator gets the redraw listener. Both animators share duration and
        // interpolator, so they move in step and one parent redraw per frame covers both axes.
        scaleXAnimator.addUpdateListener(new TargetUpdateListener(view, 0));
        effect.animatorSet.start();
    }

    public static ButtonScaler attach(View view) {
        ButtonScaler effect = new ButtonScaler(view);
        if (effect.viewRef.get() != null) {
            ((View) effect.viewRef.get()).setOnTouchListener(new PressScaleTouchListener(effect));
        }
        return effect;
    }

    public final ButtonScaler setOnClick(View.OnClickListener listener) {
        if (viewRef.get() != null) {
            ((View) viewRef.get()).setOnClickListener(listener);
        }
        return this;
    }

    /** Other names the callers use for attach, pressedScale and setOnClick. */
    public static ButtonScaler of(View view) {
        return attach(view);
    }

    public final float getScale() {
        return pressedScale;
    }

    public final void setScale(float scale) {
        pressedScale = scale;
    }

    public final float getScaleFactor() {
        return pressedScale;
    }

    public final void setScaleFactor(float scale) {
        pressedScale = scale;
    }

    public final float getPressScale() {
        return pressedScale;
    }

    public final void setPressScale(float scale) {
        pressedScale = scale;
    }

    public final ButtonScaler setClickListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    public final ButtonScaler setOnClickListener(View.OnClickListener listener) {
        return setOnClick(listener);
    }

}
