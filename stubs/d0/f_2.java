// Stand-in for a library entry under its R8 name d0.f: ordered by a.
package d0;

public class f_2 {
    public int a;
}
