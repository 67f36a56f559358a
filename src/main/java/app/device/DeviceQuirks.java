package app.device;

import F.G0_2;

import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/** CameraX's device quirks: the quirks of this device, loaded from the quirk settings as they change. */
public abstract class DeviceQuirks
{
    /**
     * Volatile, so a value stored by another thread is seen by get.
     */
    public static volatile Quirks all;

    static
    {
        QuirkSettingsHolder settings = QuirkSettingsHolder.instance();
        Executor executor = CameraXExecutors.directExecutor();
        G0_2 listener = new G0_2(6);
        settings.observe(executor, listener);
    }

    public static Quirk get(Class quirkClass)
    {
        Quirks quirks = all;

        // While all is unset, get throws the uninitialized-property exception for "all";
        // the following throw null is never reached.
        if (quirks == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("all");
            throw null;
        }

        return quirks.get(quirkClass);
    }
}
