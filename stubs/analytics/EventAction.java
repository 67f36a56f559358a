// Stand-in for a Media3 analytics event lambda (analytics.EventAction; kind is R8's merge selector); its body is not known.
package analytics;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
