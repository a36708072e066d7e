/*
 * A single no-argument action with no result.
 */
package ads;

/** An ad operation to run. */
public interface AdOperation {
    void run();
}
