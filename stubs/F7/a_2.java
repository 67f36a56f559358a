// Stand-in for a static R8 moved into F7.a_2: t = Preconditions.checkState (Guava's, or androidx.core's, in the
// CameraX muxer wrapper; Media3 Assertions.checkState behaves the same).
package F7;

public final class a_2 {
    private a_2() {
    }

    public static void t(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
