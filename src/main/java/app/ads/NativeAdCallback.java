/*
 * A single-method sink that takes one untyped value and can be written as a lambda.
 */
package app.ads;

/** Receives one value. */
public interface NativeAdCallback {
    void accept(Object obj);
}
