// Stand-in for the R8-merged datatransport Transformer (renamed d1.EventEncoder); kind 8 encodes a messaging
// client event. Only used as the transport's transformer.
package d1;

public final class EventEncoder {
    public final int kind;

    public EventEncoder(int kind) {
        this.kind = kind;
    }
}
