// Stand-in for androidx.media3.exoplayer.rtsp.RtpUtils: getIncomingRtpDataSpec (the data spec rtp://0.0.0.0:port).
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

public final class RtpUtils {
    private RtpUtils() {
    }

    public static DataSpec getIncomingRtpDataSpec(int portNumber) {
        return new DataSpec(Uri.parse("rtp://0.0.0.0:" + portNumber));
    }
}
