// Stand-in for a Media3 stream-set release lambda (playback.ReleaseAction; kind is R8's merge selector): when it runs,
// the set moves on to its next unreleased slot.
package playback;

public final class ReleaseAction implements Runnable {
    public final StreamSet streams;
    public final int kind;

    public ReleaseAction(StreamSet streams, int kind) {
        this.streams = streams;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (streams) {
            streams.advance();
        }
    }
}
