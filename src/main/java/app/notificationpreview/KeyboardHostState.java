/*
 * Immutable value holding five boolean flags about a keyboard host: closed, touch exploration,
 * resumed, window focused and controller ready. Two instances are equal only when all five flags
 * match. hashCode folds the same five flags, so the type can serve as a map key or for change
 * detection by equality.
 */
package app.notificationpreview;


public final class KeyboardHostState {
    public final boolean closed;
    public final boolean controllerReady;

    public final boolean touchExploration;

    public final boolean resumed;

    public final boolean windowFocused;

    /**
     * Arguments come in a different order from the field declarations, with controllerReady last,
     * so positional callers must follow this signature.
     */
    public KeyboardHostState(boolean closed, boolean touchExploration, boolean resumed, boolean windowFocused, boolean controllerReady) {
        this.closed = closed;
        this.touchExploration = touchExploration;
        this.resumed = resumed;
        this.windowFocused = windowFocused;
        this.controllerReady = controllerReady;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardHostState)) {
            return false;
        }
        KeyboardHostState that = (KeyboardHostState) other;
        if (this.closed != that.closed) {
            return false;
        }
        if (this.touchExploration != that.touchExploration) {
            return false;
        }
        if (this.resumed != that.resumed) {
            return false;
        }
        if (this.windowFocused != that.windowFocused) {
            return false;
        }
        return this.controllerReady == that.controllerReady;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order with multiplier 31, covering the same fields that
        // equals compares.
        int result = Boolean.hashCode(this.closed) * 31;
        int result2 = (result + Boolean.hashCode(this.touchExploration)) * 31;
        int result3 = (result2 + Boolean.hashCode(this.resumed)) * 31;
        int result4 = (result3 + Boolean.hashCode(this.windowFocused)) * 31;
        return Boolean.hashCode(this.controllerReady) + result4;
    }

    @Override
    public final String toString() {
        return "ChatKeyboardHostState(closed=" + this.closed + ", touchExploration=" + this.touchExploration + ", resumed=" + this.resumed + ", windowFocused=" + this.windowFocused + ", controllerReady=" + this.controllerReady + ")";
    }
}
