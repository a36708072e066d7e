/*
 * Interface with no members; HiltSearchFragmentBase casts its component result to it.
 */
package app.flight.coroutines;

public interface SearchFragmentEntryPoint {
}
