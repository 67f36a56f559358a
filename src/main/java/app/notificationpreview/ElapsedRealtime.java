package app.notificationpreview;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/** Function reference to SystemClock.elapsedRealtime(). */
public final class ElapsedRealtime extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public static final ElapsedRealtime ELAPSED_REALTIME = new ElapsedRealtime(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
        // differences measure real intervals.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedRealtime(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
