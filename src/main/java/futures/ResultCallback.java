package futures;

/** Told of a result or an error. */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
