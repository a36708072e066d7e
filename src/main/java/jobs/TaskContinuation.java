package jobs;

/** A pending continuation that can be cancelled. */
public class TaskContinuation {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
