/*
 * Kotlin function object bound to a WindowLayoutConsumer as its receiver and used as the listener
 * passed to ConsumerAdapter; invoke forwards each extension WindowLayoutInfo to the receiver's
 * updateLayout and returns Unit.
 */
package app.windowlayout;

import kotlin.Unit;

import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class WindowLayoutInfoFunction extends FunctionReferenceImpl implements Function1 {
    public WindowLayoutInfoFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WindowLayoutInfo p0 = (WindowLayoutInfo) obj;
        // A null argument throws here before reaching the consumer.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((WindowLayoutConsumer) this.receiver).updateLayout(p0);
        return Unit.INSTANCE;
    }
}
