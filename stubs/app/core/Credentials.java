// Stand-in for a CameraX config value (renamed app.core.Credentials): only its default instance is used.
package app.core;

public final class Credentials {
    public static final Credentials DEFAULT = new Credentials();

    private Credentials() {
    }
}
