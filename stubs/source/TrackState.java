// Stand-in for the track state of a Media3 progressive media period (source.TrackState): released flag, one
// source.TrackEntry per track, and the load error to rethrow, if any.
package source;

public class TrackState {
    public boolean released;
    public final Object[] entries;
    public Throwable error;

    public TrackState(Object[] entries) {
        this.entries = entries;
    }
}
