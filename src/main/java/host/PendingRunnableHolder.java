package host;

/** A runnable waiting to run once. */
public final class PendingRunnableHolder {
    public Runnable runnable;
}
