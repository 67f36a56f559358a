// Stand-in for Tink's shaded protobuf GeneratedMessageLite (Tink is not on the class path): only its
// Builder, under which R8 merged the message builders: copyOnWrite(), instance (the message being built),
// build().
package com.google.crypto.tink.shaded.protobuf;

public abstract class GeneratedMessageLite {
    private GeneratedMessageLite() {
    }

    public static final class Builder {
        public final Object instance;

        public Builder(Object instance) {
            this.instance = instance;
        }

        public void copyOnWrite() {
        }

        public Object build() {
            return instance;
        }
    }
}
