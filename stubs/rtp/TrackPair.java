// Stand-in for Media3 UdpDataSourceRtpDataChannel (rtp.TrackPair): queue.add(dataSpec) opens a UDP socket on the
// spec's port (0 = any free port), localPort() is the port it got (-1 before), partner = the paired RTCP channel.
package rtp;

import java.net.DatagramSocket;
import java.net.SocketException;

import datasource.MediaException;
import datasource.Sample;

public final class TrackPair implements Pair {
    /** The UDP data source of the channel. */
    public static final class UdpSource {
        DatagramSocket socket;

        public void add(Sample dataSpec) throws MediaException {
            try {
                socket = new DatagramSocket(Math.max(0, dataSpec.uri.getPort()));
            } catch (SocketException e) {
                throw new MediaException(e);
            }
        }

        public void close() {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public final UdpSource queue = new UdpSource();
    public TrackPair partner;

    public TrackPair() {
    }

    public int localPort() {
        DatagramSocket socket = queue.socket;
        return socket == null ? -1 : socket.getLocalPort();
    }
}
