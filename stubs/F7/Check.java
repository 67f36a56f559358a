// Stand-in for Media3 Assertions (renamed F7.Check): checkArgument.
package F7;

public final class Check {
    private Check() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
