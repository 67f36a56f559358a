/*
 * Wraps System.currentTimeMillis as a zero-argument Kotlin function reference. The shared
 * CURRENT_TIME instance is the clock that IncomingShareStore gives its IntakeStore, and each
 * invoke boxes the current time as a Long.
 */
package app.notificationpreview;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeMillisFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisFunction CURRENT_TIME = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
