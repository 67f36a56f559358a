// Stand-in for androidx.media3.exoplayer.rtsp.TransferRtpDataChannelFactory, the fallback RTP channel factory: its
// channels are never opened.
package androidx.media3.exoplayer.rtsp;

public final class TransferRtpDataChannelFactory implements RtpDataChannel.Factory {
    public TransferRtpDataChannelFactory() {
    }

    @Override
    public RtpDataChannel createAndOpenDataChannel(int trackId) {
        return new UdpDataSourceRtpDataChannel();
    }

    @Override
    public RtpDataChannel.Factory createFallbackDataChannelFactory() {
        return this;
    }
}
