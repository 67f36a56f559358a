// Stand-in for a Media3 ListenerSet event lambda (events.EventDispatch; kind is R8's merge selector); its body is not known.
package events;

public final class EventDispatch {
    public final int kind;

    public EventDispatch(int kind) {
        this.kind = kind;
    }
}
