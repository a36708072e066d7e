/*
 * Holds one comparable key that callers set and read.
 */
package r1;

/** Library entry ordered by its key a_4 (ItemSortComparator kind 16). */
public final class k {
    public Comparable a_4;
}
