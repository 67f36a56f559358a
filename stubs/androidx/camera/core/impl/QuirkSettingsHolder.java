// Stand-in for CameraX's QuirkSettingsHolder (androidx.camera.core.impl.QuirkSettingsHolder): instance() is the holder;
// observe delivers the quirk settings to an observer on its executor, through mObservable.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public final class QuirkSettingsHolder {
    /** Hands each value to the wrapped consumer. */
    public static final class ObserverToConsumerAdapter implements androidx.core.util.Consumer {
        public final androidx.core.util.Consumer mDelegate;

        public ObserverToConsumerAdapter(androidx.core.util.Consumer delegate) {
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

    public void observe(Executor executor, androidx.core.util.Consumer listener) {
        mObservable.addObserver(executor, new ObserverToConsumerAdapter(listener));
    }
}
