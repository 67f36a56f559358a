// Stand-in for androidx.media3.exoplayer.mediacodec.LoudnessCodecController, handed to a codec adapter unused.
package androidx.media3.exoplayer.mediacodec;

public final class LoudnessCodecController {
    private LoudnessCodecController() {
    }
}
