// Stand-in for CameraPipe's Mutexes.kt facade (androidx.camera.camera2.pipe.core.MutexesKt, as app.runtime.MutexSupport);
// only its class is named.
package app.runtime;

public final class MutexSupport {
}
