/*
 * A mutable holder of four padding values, in the same start, top, end, bottom order as the
 * constructor's parameters.
 */
package app.ui;

/** Relative padding of a view (start, top, end, bottom). */
public final class BackPressedDispatcher {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public BackPressedDispatcher(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
