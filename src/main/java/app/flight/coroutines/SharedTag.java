/*
 * Empty marker interface with no members; implementing it brings no methods or state.
 */
package app.flight.coroutines;

public interface SharedTag {}
