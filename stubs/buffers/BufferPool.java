// Stand-in for Media3 RtpUtils.getIncomingRtpDataSpec (acquire: the data spec rtp://0.0.0.0:port) and
// DataSourceUtil.closeQuietly on a channel (release), as BufferPool.
package buffers;

import android.net.Uri;

import datasource.MediaException;
import datasource.Sample;
import rtp.TrackPair;

public final class BufferPool {
    private BufferPool() {
    }

    public static Sample acquire(int port) throws MediaException {
        return new Sample(Uri.parse("rtp://0.0.0.0:" + port));
    }

    public static void release(TrackPair channel) {
        if (channel != null) {
            channel.queue.close();
        }
    }
}
