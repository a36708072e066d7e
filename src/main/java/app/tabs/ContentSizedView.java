/*
 * A LinearLayout that reports the size inside its padding, computed from its current laid-out
 * width and height.
 */
package app.tabs;

import android.content.Context;
import android.widget.LinearLayout;

/** A tab view whose content is smaller than the view: the content's width and height. */
public class ContentSizedView extends LinearLayout {
    public ContentSizedView(Context context) {
        super(context);
    }

    /**
     * For example, width 300 with padding 16 left and 24 right gives 260; before layout, width 0
     * gives -40.
     */
    public int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
