// Stand-in for com.google.android.datatransport.runtime.TransportImpl (renamed B2.EventTransport): sends events to
// the factory's sink; the network backend is not part of the stand-in.
package B2;

import java.util.List;

public final class EventTransport {
    public final Object transportContext;
    public final C3.PayloadEncoding encoding;
    public final d1.EventEncoder transformer;
    public final List sink;

    public EventTransport(Object transportContext, C3.PayloadEncoding encoding, d1.EventEncoder transformer, List sink) {
        this.transportContext = transportContext;
        this.encoding = encoding;
        this.transformer = transformer;
        this.sink = sink;
    }

    public void send(C3.TransportEvent event) {
        synchronized (sink) {
            sink.add(event);
        }
    }
}
