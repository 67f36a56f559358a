// Stand-in for kotlin.Unit (renamed W6.n_2); a = INSTANCE. Java cannot alias kotlin.Unit, so the single
// instance equals kotlin.Unit.INSTANCE (Kotlin's `x == Unit` holds) and prints like it.
package W6;

import kotlin.Unit;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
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
