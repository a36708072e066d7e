// Stand-in for ViewPager's page info under its R8 name b: b the page position.
package androidx.viewpager.widget;

public class b_2 {
    public int b;
}
