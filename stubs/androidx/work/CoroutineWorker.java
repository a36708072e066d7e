// Stand-in for WorkManager's CoroutineWorker (work-runtime is not on the class path): a(worker) cancels its work.
package androidx.work;

public abstract class CoroutineWorker {
    public boolean cancelled;

    public static void a(CoroutineWorker worker) {
        worker.cancelled = true;
    }
}
