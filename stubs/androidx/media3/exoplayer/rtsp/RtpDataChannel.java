// Stand-in for androidx.media3.exoplayer.rtsp.RtpDataChannel, the channel a RTP channel factory opens, and its
// Factory: createAndOpenDataChannel(trackId), createFallbackDataChannelFactory().
package androidx.media3.exoplayer.rtsp;

import androidx.media3.datasource.UdpDataSource;

public interface RtpDataChannel {
    /** RtpDataChannel.Factory. */
    interface Factory {
        RtpDataChannel createAndOpenDataChannel(int trackId) throws UdpDataSource.UdpDataSourceException;

        Factory createFallbackDataChannelFactory();
    }
}
