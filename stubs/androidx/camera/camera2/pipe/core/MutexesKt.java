// Stand-in for CameraPipe's Mutexes.kt facade (androidx.camera.camera2.pipe.core.MutexesKt); only its class is named.
package androidx.camera.camera2.pipe.core;

public final class MutexesKt {
}
