package app.device;

import F.G0_2;

import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceRegistry
{
    /**
     * Volatile, so a value stored by another thread is seen by resolve.
     */
    public static volatile Quirks registry;

    static
    {
        QuirkSettingsHolder bindings = QuirkSettingsHolder.instance();
        Executor executor = CameraXExecutors.directExecutor();
        G0_2 listener = new G0_2(6);
        bindings.observe(executor, listener);
    }

    public static Quirk resolve(Class c)
    {
        Quirks missing = registry;

        // While registry is unset, resolve throws the uninitialized-property exception for "all";
        // the following throw null is never reached.
        if (missing == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("all");
            throw null;
        }

        return missing.get(c);
    }
}
