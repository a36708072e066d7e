package tasks;

/** Told when a surface request was served. */
public interface TaskContinuation {
    void onComplete(Object request);
}
