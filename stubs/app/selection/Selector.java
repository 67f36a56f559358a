// Stand-in for CameraX's ResolutionSelector (renamed app.selection.Selector): a strategy, a rule and a filter.
package app.selection;

public final class Selector {
    public final SelectionStrategy strategy;
    public final SelectionRule rule;
    public final Object filter;

    public Selector(SelectionStrategy strategy, SelectionRule rule, Object filter) {
        this.strategy = strategy;
        this.rule = rule;
        this.filter = filter;
    }
}
