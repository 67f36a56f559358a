package app.device;

import F.G0_2;

import L.B0_2;
import L.D0_2;
import L.K_2;
import L.z0_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceRegistry
{
    /**
     * Volatile, so a value stored by another thread is seen by resolve.
     */
    public static volatile D0_2 registry;

    static
    {
        B0_2 bindings = B0_2.c;
        P.a_2 executor = c4.a_2.g();
        G0_2 listener = new G0_2(6);
        bindings.a.m(executor, new K_2(listener, 1));
    }

    public static z0_2 resolve(Class c)
    {
        D0_2 missing = registry;

        // While registry is unset, resolve throws the uninitialized-property exception for "all";
        // the following throw null is never reached.
        if (missing == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("all");
            throw null;
        }

        return missing.b(c);
    }
}
