// Stand-in for kotlin.Unit as named in the CameraPipe code (base.Done); VALUE = INSTANCE. The single
// instance equals kotlin.Unit.INSTANCE (Kotlin's `x == Unit` holds) and prints like it.
package base;

import kotlin.Unit;

public final class Done {
    public static final Done VALUE = new Done();

    private Done() {
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other == Unit.INSTANCE;
    }

    @Override
    public int hashCode() {
        return Unit.INSTANCE.hashCode();
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
