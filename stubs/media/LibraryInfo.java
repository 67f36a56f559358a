// Stand-in for the Media3 log tag constant TaskDispatcher reads (media.LibraryInfo.TAG).
package media;

public final class LibraryInfo {
    public static final String TAG = "ExoPlayerImpl";

    private LibraryInfo() {
    }
}
