// Stand-in for androidx.media3.muxer.MuxerException.
package androidx.media3.muxer;

public final class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
