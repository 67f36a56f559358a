// Stand-in for Media3 RtpDataChannel.Factory (rtp.Handler): createTrackPair = createAndOpenDataChannel(trackId),
// createHandler = createFallbackDataChannelFactory.
package rtp;

import datasource.MediaException;

public interface Handler {
    Pair createTrackPair(int trackId) throws MediaException;

    Handler createHandler();
}
