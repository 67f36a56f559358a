// Stand-in for an unidentified Media3 class (renamed W0.O_2) whose static string a is read only to initialise the class.
package W0;

public final class O_2 {
    public static final String a = "com.android.capture.fps";

    private O_2() {
    }
}
