// Stand-in for CameraX Camera: the handle a binding returns.
package androidx.camera.core;

/**
 * Empty here; CameraX's Camera gives its CameraControl and CameraInfo.
 */
public interface Camera {
}
