// Stand-in for androidx.media3.datasource.UdpDataSource: open(dataSpec) opens a UDP socket on the spec's port (0 = any
// free port); UdpDataSourceException is the IOException it throws.
package androidx.media3.datasource;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketException;

public final class UdpDataSource {
    /** UdpDataSource.UdpDataSourceException. */
    public static final class UdpDataSourceException extends IOException {
        public UdpDataSourceException(Throwable cause) {
            super(cause);
        }
    }

    DatagramSocket socket;

    public void open(DataSpec dataSpec) throws UdpDataSourceException {
        try {
            socket = new DatagramSocket(Math.max(0, dataSpec.uri.getPort()));
        } catch (SocketException e) {
            throw new UdpDataSourceException(e);
        }
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    /** -1 before open. */
    public int getLocalPort() {
        DatagramSocket socket = this.socket;
        return socket == null ? -1 : socket.getLocalPort();
    }
}
