/*
 * Declares one operation, close, with no result and no checked exception.
 */
package app.task;

/** Something that can be closed. */
public interface AdapterBase {
    void close();
}
