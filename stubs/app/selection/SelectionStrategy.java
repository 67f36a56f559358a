// Stand-in for a CameraX resolution strategy (renamed app.selection.SelectionStrategy).
package app.selection;

public final class SelectionStrategy {
    public static final SelectionStrategy DEFAULT = new SelectionStrategy();

    private SelectionStrategy() {
    }
}
