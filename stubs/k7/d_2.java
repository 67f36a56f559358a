// Stand-in for kotlin.reflect.KClass (kotlin.jvm.internal.ClassReference, renamed k7.d_2); wraps the kotlin-stdlib KClass.
package k7;

import kotlin.reflect.KClass;

public final class d_2 {
    private final KClass<?> kClass;

    public d_2(KClass<?> kClass) {
        this.kClass = kClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && kClass.equals(((d_2) other).kClass);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }
}
