/*
 * Groups public fields that callers read and write directly. The constructor sets only context and
 * subDecor, so the views and rects start null and overlayActionMode starts false until assigned.
 */
package decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The window decor parts the insets handler adjusts: action mode bar, status guard, scratch rects. */
public class DecorDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public Rect tempRect1;
    public Rect tempRect2;
    public boolean overlayActionMode;

    public DecorDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
