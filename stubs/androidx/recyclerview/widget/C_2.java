// Stand-in for RecyclerView's GapWorker task under its R8 name C: a immediate, b view velocity, c distance
// to the item, d the RecyclerView.
package androidx.recyclerview.widget;

public class C_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
