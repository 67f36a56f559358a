// Stand-in for CameraX's QuirkSettingsHolder (renamed L.B0_2): c is the instance; a delivers the quirk settings to
// observers on their executor.
package L;

import java.util.concurrent.Executor;

public final class B0_2 {
    /** The settings observable; the current settings go to each new observer. */
    public static final class Settings {
        public Object value = new Object();

        public void m(Executor executor, androidx.core.util.Consumer observer) {
            Object current = value;
            executor.execute(() -> observer.accept(current));
        }
    }

    public static final B0_2 c = new B0_2();

    public final Settings a = new Settings();
}
