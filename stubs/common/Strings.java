// Stand-in for the Media3 log tag constant DispatchRunnable reads (common.Strings.TAG).
package common;

public final class Strings {
    public static final String TAG = "ExoPlayerImpl";

    private Strings() {
    }
}
