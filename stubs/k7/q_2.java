// Stand-in for kotlin.jvm.internal.Reflection (renamed k7.q_2): a(Class) = getOrCreateKotlinClass; hands on to kotlin-stdlib.
package k7;

import kotlin.jvm.internal.Reflection;

public final class q_2 {
    private q_2() {
    }

    public static d_2 a(Class type) {
        return new d_2(Reflection.getOrCreateKotlinClass(type));
    }
}
