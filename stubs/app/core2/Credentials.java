// Stand-in for a CameraX config value (renamed app.core2.Credentials): only its default instance is used.
package app.core2;

public final class Credentials {
    public static final Credentials DEFAULT = new Credentials();

    private Credentials() {
    }
}
