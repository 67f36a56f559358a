// Stand-in for Media3 Assertions.checkState (preconditions.StateChecks).
package preconditions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
