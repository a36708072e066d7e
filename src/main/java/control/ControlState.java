/*
 * The volatile flag makes a write on one thread visible to reads on others.
 */
package control;

/** Whether a control is on. */
public final class ControlState {
    public volatile boolean enabled;
}
