// Stand-in for androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk (CameraX video); a quirk type.
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecInfoReportIncorrectInfoQuirk implements androidx.camera.core.impl.Quirk {
}
