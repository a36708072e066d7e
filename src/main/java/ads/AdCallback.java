/*
 * A single callback that receives the ready ads as an untyped Object.
 */
package ads;

/** Told when ads are ready. */
public interface AdCallback {
    void onAdsReady(Object ads);
}
