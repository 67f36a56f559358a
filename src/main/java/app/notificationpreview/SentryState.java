package app.notificationpreview;


import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import io.sentry.ISerializer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SentryState {
    public final AtomicBoolean enabled;
    public final Long id;
    public final String name;
    public final SentryOptions2 options;
    public final ISerializer serializer;
    public final long startMillis;

    /**
     * The device model and OS release are read here but not stored. enabled is kept by reference,
     * so changes made through the shared flag show here.
     */
    public SentryState(ISerializer serializer, AtomicBoolean enabled, String name, Long id, long startMillis, SentryOptions2 options) {
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.serializer = serializer;
        this.enabled = enabled;
        this.name = name;
        this.id = id;
        this.startMillis = startMillis;
        this.options = options;
    }
}
