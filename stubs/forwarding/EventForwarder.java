// Stand-in for an event forwarder (unidentified library, as forwarding.EventForwarder): its sink.
package forwarding;

public final class EventForwarder {
    /** Receives forwarded events. */
    public interface Sink {
        void send(Object event);
    }

    public final Sink sink;

    public EventForwarder(Sink sink) {
        this.sink = sink;
    }
}
