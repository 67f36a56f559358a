// Stand-in for CameraX's MutableStateObservable (androidx.camera.core.impl.MutableStateObservable) holding the quirk
// settings: the current state goes to each new observer on its executor.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public final class MutableStateObservable {
    public Object value = new Object();

    public void addObserver(Executor executor, androidx.core.util.Consumer observer) {
        Object current = value;
        executor.execute(() -> observer.accept(current));
    }
}
