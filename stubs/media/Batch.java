// Stand-in for Media3 TrackGroup as EventCallback names it (media.Batch): length = number of tracks.
package media;

public class Batch {
    public final int length;

    public Batch(int length) {
        this.length = length;
    }
}
