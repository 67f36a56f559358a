/*
 * A shared no-argument function that returns SystemClock.elapsedRealtime boxed as a Long:
 * milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
 */
package app.notificationpreview;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeSupplier extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {

    public static final ElapsedRealtimeSupplier instance = new ElapsedRealtimeSupplier(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
