package app.device;

import B.x_2;

import androidx.camera.core.impl.Quirks;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import r.i_2;

import androidx.camera.camera2.pipe.CameraMetadata;

public final class LazyConfigHolder
{
    public final CameraMetadata source;
    public final i_2 streamConfig;
    public final Lazy lazyConfig;

    public LazyConfigHolder(CameraMetadata source, i_2 streamConfig)
    {
        // Throws before any field is assigned, so a null streamConfig never yields a partly built
        // holder.
        Intrinsics.checkNotNullParameter(streamConfig, "streamConfigurationMapCompat");
        this.source = source;
        this.streamConfig = streamConfig;
        // Created after both fields are set, so the initializer given this object sees source and
        // streamConfig.
        this.lazyConfig = LazyKt.lazy(new x_2(this, 9));
    }

    public final Quirks getConfig()
    {
        return (Quirks) this.lazyConfig.getValue();
    }
}
