/*
 * Declares a single no-argument run action with no result, for implementers.
 */
package app.dispatch;

public interface Task2 {
    void run();
}
