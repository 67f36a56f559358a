// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder (renamed x_2): e = copyOnWrite, o = the message
// being built, b = build.
package com.google.crypto.tink.shaded.protobuf;

public final class x_2 {
    public final Object o;

    public x_2(Object message) {
        this.o = message;
    }

    public void e() {
    }

    public Object b() {
        return o;
    }
}
