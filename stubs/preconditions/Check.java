// Stand-in for Guava Preconditions / Media3 Assertions as MediaUtils names them (preconditions.Check).
package preconditions;

public final class Check {
    private Check() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
