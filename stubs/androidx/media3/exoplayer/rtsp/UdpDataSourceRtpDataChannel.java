// Stand-in for androidx.media3.exoplayer.rtsp.UdpDataSourceRtpDataChannel: dataSource.open(dataSpec) opens a UDP socket
// on the spec's port (0 = any free port), getLocalPort() is the port it got (-1 before), rtcpChannel = the paired RTCP
// channel.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.datasource.UdpDataSource;

public final class UdpDataSourceRtpDataChannel implements RtpDataChannel {
    public final UdpDataSource dataSource = new UdpDataSource();
    public UdpDataSourceRtpDataChannel rtcpChannel;

    public UdpDataSourceRtpDataChannel() {
    }

    public int getLocalPort() {
        return dataSource.getLocalPort();
    }
}
