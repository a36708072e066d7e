// Stand-in for ViewPager under its R8 name (k): scroll state and re-layout of pages.
package androidx.viewpager.widget;

public class k {
    public int scrollState;
    public int populateCount;

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void populate() {
        populateCount++;
    }
}
