// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecAdapter, the type of a created codec adapter; its
// Configuration (the codec info (a MediaCodecInfo), the android MediaFormat, the output Surface (null = none), the
// MediaCrypto and the LoudnessCodecController) and its Factory.
package androidx.media3.exoplayer.mediacodec;

import java.io.IOException;

public interface MediaCodecAdapter {
    /** MediaCodecAdapter.Configuration. */
    final class Configuration {
        public Object codecInfo;
        public Object mediaFormat;
        public Object surface;
        public Object crypto;
        public Object loudnessCodecController;

        public Configuration() {
        }
    }

    /** MediaCodecAdapter.Factory. */
    interface Factory {
        MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
    }
}
