// Stand-in for CameraX UseCase.
package androidx.camera.core;

public abstract class UseCase {
}
