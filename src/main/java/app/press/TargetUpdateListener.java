/*
 * Applies each animation frame to one target object, choosing the action by kind. The target must
 * have the type that its kind expects, or the cast fails on the first frame. Kinds 0 to 5 have
 * their own cases, and any other kind drives a TextInputLayout's collapsing text.
 */
package app.press;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerDrawable;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutInternals;

public final class TargetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public TargetUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            default:
                // Expects Float animated values, as do kinds 1 and 3; kind 5 expects Integer.
                TextInputLayoutInternals.collapsingTextHelper((TextInputLayout) target).setExpansionFraction((Float) animation.getAnimatedValue());
                break;
            case 1:
                float f = (Float) animation.getAnimatedValue();
                MaterialShapeDrawable bs = BottomSheetInternals.materialShapeDrawable((BottomSheetBehavior) target);
                // A bottom sheet without a shape drawable is skipped rather than failing.
                if (bs != null) bs.setInterpolation(f);
                break;
            case 2:
                ((LineChart) target).postInvalidate();
                break;
            case 3:
                float f2 = (Float) animation.getAnimatedValue();
                View v = (TextView) target;
                v.setScaleX(f2);
                v.setScaleY(f2);
                break;
            case 4:
                ((ShimmerDrawable) target).invalidateSelf();
                break;
            case 5:
                // The value becomes the horizontal scroll position of the tab strip, and the
                // vertical scroll stays at 0.
                int i = (Integer) animation.getAnimatedValue();
                ((TabLayout) target).scrollTo(i, 0);
                break;
            case 0:
                // ButtonScaler uses kind 0. The parent is redrawn on each frame, and nothing
                // happens once the view has no parent.
                View v2 = (View) ((View) target).getParent();
                if (v2 != null) {
                    v2.invalidate();
                }
                break;
        }
    }
}
