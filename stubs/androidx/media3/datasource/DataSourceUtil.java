// Stand-in for androidx.media3.datasource.DataSourceUtil: closeQuietly on an RTP channel.
package androidx.media3.datasource;

import androidx.media3.exoplayer.rtsp.UdpDataSourceRtpDataChannel;

public final class DataSourceUtil {
    private DataSourceUtil() {
    }

    public static void closeQuietly(UdpDataSourceRtpDataChannel channel) {
        if (channel != null) {
            channel.dataSource.close();
        }
    }
}
