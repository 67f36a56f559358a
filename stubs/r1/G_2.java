// Stand-in for Media3 MediaSource.Factory (renamed r1.G_2): the type of the source factories a video asset hands out.
package r1;

public interface G_2 {
}
