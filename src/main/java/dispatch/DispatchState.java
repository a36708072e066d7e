/*
 * Immutable holder of one int stage, fixed at construction.
 */
package dispatch;

/** The stage a StateDispatchCoroutine runs (the selected saved-tab position). */
public final class DispatchState {
    public final int stage;

    public DispatchState(int stage) {
        this.stage = stage;
    }
}
