/*
 * Declares an empty interface with no members for implementers to supply.
 */
package app.flight.coroutines;

public interface SplashListener {
}
