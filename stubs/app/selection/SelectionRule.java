// Stand-in for a CameraX resolution-selection rule (renamed app.selection.SelectionRule).
package app.selection;

public final class SelectionRule {
    public static final SelectionRule DEFAULT = new SelectionRule();

    private SelectionRule() {
    }
}
