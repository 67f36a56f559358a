// Stand-in for a CameraX use-case config (renamed L.S0_2): c.n is its stream use case.
package L;

public final class S0_2 {
    /** The stream spec part of the config; n is the stream use case. */
    public static final class Spec {
        public final long n;

        public Spec(long n) {
            this.n = n;
        }
    }

    public final Spec c;

    public S0_2(Spec c) {
        this.c = c;
    }
}
