// Stand-in for a library entry under its R8 name c0.f: ordered by b.
package c0;

public class f_2 {
    public int b;
}
