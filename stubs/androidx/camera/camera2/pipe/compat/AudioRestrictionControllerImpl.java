// Stand-in for CameraPipe's AudioRestrictionControllerImpl (androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl):
// the parts it is built from.
package androidx.camera.camera2.pipe.compat;

/**
 * Holds only its arguments; CameraPipe's class also tracks audio restriction modes.
 */
public final class AudioRestrictionControllerImpl {
    public final Object threads;
    public final Object cameraPipeLifetime;
    public final Object cameraPipeJob;

    public AudioRestrictionControllerImpl(Object threads, Object cameraPipeLifetime, Object cameraPipeJob) {
        this.threads = threads;
        this.cameraPipeLifetime = cameraPipeLifetime;
        this.cameraPipeJob = cameraPipeJob;
    }
}
