// Stand-in for the fallback RTP channel factory (rtp.NullSink): its channels are never opened.
package rtp;

public final class NullSink implements Handler {
    public NullSink() {
    }

    @Override
    public Pair createTrackPair(int trackId) {
        return new TrackPair();
    }

    @Override
    public Handler createHandler() {
        return this;
    }
}
