/*
 * Keeps the kind given at construction and returns each resource as the very reference it
 * received.
 */
package app.resource;

/** A transcoder that hands the resource on unchanged (kind selects the role). */
public final class DefaultTranscoder {
    public final int kind;

    public DefaultTranscoder(int kind) {
        this.kind = kind;
    }

    public Object transcode(Object resource) {
        return resource;
    }
}
