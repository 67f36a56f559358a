// Stand-in for CameraX's QuirkSettingsHolder (androidx.camera.core.impl.QuirkSettingsHolder): instance() is the holder;
// observe delivers the quirk settings to an observer on its executor, through mObservable.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public final class QuirkSettingsHolder {
    /** Hands each value to the wrapped consumer. */
    public static final class ObserverToConsumerAdapter implements C0.a_2 {
        public final C0.a_2 mDelegate;

        public ObserverToConsumerAdapter(C0.a_2 delegate) {
            this.mDelegate = delegate;
        }

        @Override
        public void accept(Object value) {
            mDelegate.accept(value);
        }
    }

    private static final QuirkSettingsHolder sInstance = new QuirkSettingsHolder();

    public final MutableStateObservable mObservable = new MutableStateObservable();

    public static QuirkSettingsHolder instance() {
        return sInstance;
    }

    public void observe(Executor executor, C0.a_2 listener) {
        mObservable.addObserver(executor, new ObserverToConsumerAdapter(listener));
    }
}
