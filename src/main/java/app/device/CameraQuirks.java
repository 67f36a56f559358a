package app.device;

import B.x_2;

import androidx.camera.core.impl.Quirks;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import r.i_2;

import androidx.camera.camera2.pipe.CameraMetadata;

/** CameraPipe's quirks of one camera, worked out on first use from its metadata and stream configuration. */
public final class CameraQuirks
{
    public final CameraMetadata cameraMetadata;
    public final i_2 streamConfigurationMapCompat;
    public final Lazy quirks;

    public CameraQuirks(CameraMetadata cameraMetadata, i_2 streamConfigurationMapCompat)
    {
        // Throws before any field is assigned, so a null streamConfigurationMapCompat never yields a partly built
        // holder.
        Intrinsics.checkNotNullParameter(streamConfigurationMapCompat, "streamConfigurationMapCompat");
        this.cameraMetadata = cameraMetadata;
        this.streamConfigurationMapCompat = streamConfigurationMapCompat;
        // Created after both fields are set, so the initializer given this object sees cameraMetadata and
        // streamConfigurationMapCompat.
        this.quirks = LazyKt.lazy(new x_2(this, 9));
    }

    public final Quirks getQuirks()
    {
        return (Quirks) this.quirks.getValue();
    }
}
