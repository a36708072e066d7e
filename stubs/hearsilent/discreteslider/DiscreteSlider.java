// Stand-in for the DiscreteSlider library's range slider: a blank view that keeps its range and values;
// a user's drag is played by a test through moveFromUser.
package hearsilent.discreteslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DiscreteSlider extends View {
    public abstract static class OnValueChangedListener {
        public void onValueChanged(int progress, boolean fromUser) {
        }

        public void onValueChanged(int minProgress, int maxProgress, boolean fromUser) {
        }
    }

    private int progressOffset;
    private int count = 2;
    private int minProgress;
    private int maxProgress;
    private boolean valueChangedImmediately;
    private OnValueChangedListener listener;

    public DiscreteSlider(Context context) {
        super(context);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getProgressOffset() { return progressOffset; }
    public void setProgressOffset(int offset) { progressOffset = offset; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getMinProgress() { return minProgress; }
    public void setMinProgress(int progress) { minProgress = progress; }
    public int getMaxProgress() { return maxProgress; }
    public void setMaxProgress(int progress) { maxProgress = progress; }
    public void setValueChangedImmediately(boolean immediately) { valueChangedImmediately = immediately; }
    public void setOnValueChangedListener(OnValueChangedListener listener) { this.listener = listener; }

    /** R8-named internal step the app posts (a pending redraw); the stand-in only invalidates. */
    public void i() {
        invalidate();
    }

    /** Stand-in only: a user's drag to this range; the listener is told as the real slider does. */
    public void moveFromUser(int min, int max) {
        // Takes any values, even off the slider's steps or min above max, which no real drag
        // yields.
        minProgress = min;
        maxProgress = max;
        // Only the range callback fires; the library uses the one-value form when not in range
        // mode.
        if (listener != null) listener.onValueChanged(min, max, true);
    }
}
