/*
 * Declares an empty interface with no methods or constants to implement.
 */
package app.flight.coroutines;

public interface RouteListener {}
