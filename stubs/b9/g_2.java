// Stand-in for a library entry under its R8 name b9.g: ordered by its key a.
package b9;

public class g_2 {
    public Comparable a;
}
