/*
 * An immutable pair of an untyped store and a user-id reference, both set once in the constructor.
 */
package metadata;

/** A user-metadata write: the store and the user id reference. */
public final class UserMetadataRequest {
    public final Object store;
    public final Object userIdRef;

    public UserMetadataRequest(Object store, Object userIdRef) {
        this.store = store;
        this.userIdRef = userIdRef;
    }
}
