package futures;

import java.util.concurrent.CompletableFuture;

/** A future result. */
public class ResultFuture extends CompletableFuture<Object> {
}
