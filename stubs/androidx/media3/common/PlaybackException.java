// Stand-in for androidx.media3.common.PlaybackException: a playback error with its Media3 error code. The player
// stand-in (androidx.media3.exoplayer.ExoPlayerImpl) raises it.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
