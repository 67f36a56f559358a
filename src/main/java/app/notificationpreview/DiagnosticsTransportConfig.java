package app.notificationpreview;


import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import io.sentry.ISerializer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DiagnosticsTransportConfig {
    public final AtomicBoolean transportAllowed;
    public final Long cutoff;
    public final String release;
    public final DiagnosticsPolicy policy;
    public final ISerializer serializer;
    public final long enabledSince;

    /**
     * The device model and OS release are read here but not stored. transportAllowed is kept by reference,
     * so changes made through the shared flag show here.
     */
    public DiagnosticsTransportConfig(ISerializer serializer, AtomicBoolean transportAllowed, String release, Long cutoff, long enabledSince, DiagnosticsPolicy policy) {
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.serializer = serializer;
        this.transportAllowed = transportAllowed;
        this.release = release;
        this.cutoff = cutoff;
        this.enabledSince = enabledSince;
        this.policy = policy;
    }
}
