// Stand-in for Media3 Muxer.MuxerException (renamed k2.i_2).
package k2;

public final class i_2 extends Exception {
    public i_2(String message, Throwable cause) {
        super(message, cause);
    }
}
