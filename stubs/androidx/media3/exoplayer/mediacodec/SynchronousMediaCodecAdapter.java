// Stand-in for androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter: the started MediaCodec and its
// LoudnessCodecController.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;

/**
 * Only holds the codec here; Media3's also forwards calls to it.
 */
public final class SynchronousMediaCodecAdapter implements MediaCodecAdapter {
    public final MediaCodec codec;
    public final LoudnessCodecController loudnessCodecController;

    public SynchronousMediaCodecAdapter(MediaCodec codec, LoudnessCodecController loudnessCodecController) {
        this.codec = codec;
        this.loudnessCodecController = loudnessCodecController;
    }
}
