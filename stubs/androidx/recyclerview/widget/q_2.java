// Stand-in for a RecyclerView internal under its R8 name q: an entry ordered by its position a.
package androidx.recyclerview.widget;

public class q_2 {
    public int a;
}
