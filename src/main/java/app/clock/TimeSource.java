/*
 * Hides where the current time, in milliseconds, is read from.
 */
package app.clock;

public interface TimeSource {

    long timeMillis();
}
