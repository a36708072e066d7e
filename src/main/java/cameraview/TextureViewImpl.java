/*
 * Mutable holder for a preview's continuation, surface listener and release callback, all public
 * and null until assigned.
 */
package cameraview;

import camera.ReleaseCallback;
import futures.ResultFuture;
import jobs.TaskContinuation;

/** A texture-view preview: its pending continuation, surface listener and release callback. */
public final class TextureViewImpl {
    public TaskContinuation continuation;
    public ResultFuture listener;
    public ReleaseCallback releaseCallback;
}
