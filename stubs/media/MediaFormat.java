// Stand-in for Media3 Format as DispatchRunnable names it (media.MediaFormat).
package media;

public class MediaFormat {
}
