// Stand-in for Media3 PlaybackException under its renamed name T0.O_2 (n = errorCode); it is an
// androidx.media3.common.PlaybackException too, so both kinds of listener get the same object.
package T0;

import androidx.media3.common.PlaybackException;

public final class O_2 extends PlaybackException {
    public final int n;

    public O_2(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
        this.n = errorCode;
    }
}
